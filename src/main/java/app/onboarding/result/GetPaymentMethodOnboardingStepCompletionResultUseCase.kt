/*
 * Decides whether the payment method step is incomplete by combining the prompt store's seen state
 * with the saved payment method. Error and Loading states yield Loading at once, and only Idle
 * goes on to query the provider. A non-empty saved value yields Loading. A provider error or an
 * empty value yields an ErrorResult with the message "Step is incomplete".
 */
package app.onboarding.result

import app.error.AppError
import app.payment.query.PaymentMethodProvider
import promptstate.PromptStore
import app.result2.PromptSeenState
import domain.configuration.ConfigurationRepository
import result.Outcome
import result.Result
import result.Result.ErrorResult
import result.Result.Loading

class GetPaymentMethodOnboardingStepCompletionResultUseCase(
    private val paymentMethodStatusSource: PromptStore,
    private val savedPaymentSource: PaymentMethodProvider,
    private val stepRequirementSource: ConfigurationRepository,
) : OnboardingStepCompletionResult {

    override suspend fun getStepCompletionResult(): Result {
        return when (paymentMethodStatusSource.getSeenState()) {
            is PromptSeenState.Error -> Loading
            is PromptSeenState.Idle -> evaluateIfStepIsRequired()
            is PromptSeenState.Loading -> Loading
        }
    }

    private suspend fun evaluateIfStepIsRequired(): Result {
        return if (isPaymentMethodAlreadySaved()) {
            Loading
        } else {
            ErrorResult(AppError("Step is incomplete"))
        }
    }

    /**
     * An error from the provider counts as nothing saved. A success is cast to String and must be
     * non-empty, and a non-String value throws ClassCastException instead of returning false.
     */
    private suspend fun isPaymentMethodAlreadySaved(): Boolean {
        return when (val response = savedPaymentSource.getSelectedPaymentMethod()) {
            is Outcome.ErrorOutcome -> {
                false
            }

            is Outcome.SuccessOutcome -> {
                (response.data as String).isNotEmpty()
            }
        }
    }
}
