package onboarding.paymentmethod

import kotlinx.coroutines.CoroutineScope

/**
 * The skip button's work: the payment-method step is marked seen and onboarding goes on.
 */
internal class SkipContinuation(
    private val viewModel: OnboardingPaymentMethodViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.continueSuspend()
    }
}
