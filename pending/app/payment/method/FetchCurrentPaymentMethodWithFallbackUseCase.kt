/*
 * Picks the current payment method based on a boolean from the configuration repository. When the
 * flag is false, the selected-id use case answers directly. When it is true, the provider's stored
 * selection is read first: the value "cash" returns a cash method, and anything else goes to the
 * selected-id use case. If that use case also fails, cash is used, so with the flag on the result
 * is never an error.
 */
package app.payment.method

import app.payment.model.CashPaymentMethod
import app.payment.model.PaymentMethod
import app.payment.query.PaymentMethodProvider
import domain.configuration.ConfigurationRepository
import result.Outcome

internal class FetchCurrentPaymentMethodWithFallbackUseCase(
    private val primaryProvider: ConfigurationRepository,
    private val fallbackProvider: PaymentMethodProvider,
    private val fallbackUseCase: FetchCurrentPaymentMethodForSelectedIdUseCase,
) : FetchPaymentMethodUseCase {

    override suspend fun fetchPaymentMethod(): Outcome<PaymentMethod> {
        return when (primaryProvider.getRemoteConfigFlag()) {
            false -> {
                fallbackUseCase.fetchPaymentMethod()
            }

            true -> {
                when (val result = fallbackProvider.getSelectedPaymentMethod()) {
                    is Outcome.ErrorOutcome -> {
                        fetchFallbackWhenCashIsEnabled()
                    }

                    is Outcome.SuccessOutcome -> {
                        // Only the exact literal "cash" matches; any other value, an empty one
                        // included, goes to the fallback.
                        if (result.data == "cash") {
                            Outcome.SuccessOutcome(CashPaymentMethod())
                        } else {
                            fetchFallbackWhenCashIsEnabled()
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes a success from the selected-id use case through unchanged and turns any error into a
     * cash success.
     */
    private suspend fun fetchFallbackWhenCashIsEnabled(): Outcome<PaymentMethod> {
        return when (val result = fallbackUseCase.fetchPaymentMethod()) {
            is Outcome.SuccessOutcome -> {
                result
            }

            is Outcome.ErrorOutcome -> {
                Outcome.SuccessOutcome(CashPaymentMethod())
            }
        }
    }
}
