/*
 * Chains two lookups: first the current booking's payment method, then the injected fallback use
 * case whenever the first returns an ErrorOutcome.
 */
package app.payment.method

import com.belronex.core.domain.model.payment.PaymentMethod2
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome

class FetchCurrentBookingPaymentMethodWithFallbackUseCase(
    private val currentBookingUseCase: FetchCurrentBookingPaymentMethodUseCase,
    private val fallbackUseCase: FetchPaymentMethodUseCase
) : FetchPaymentMethodUseCase {
    override suspend fun fetchPaymentMethod(): Outcome<PaymentMethod2> {
        // The fallback's outcome, success or error, is returned unchanged, and the first error is
        // dropped.
        return when (val outcome = currentBookingUseCase.fetchPaymentMethod()) {
            is SuccessOutcome -> outcome
            is ErrorOutcome -> fallbackUseCase.fetchPaymentMethod()
        }
    }

}
