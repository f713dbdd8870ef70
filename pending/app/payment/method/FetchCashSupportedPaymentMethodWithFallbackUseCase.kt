/*
 * Resolves a payment method by asking the selected-id use case first. Any non-success result is
 * replaced by a cash method when the configuration flag is true, and otherwise by an ErrorOutcome
 * carrying null.
 */
package app.payment.method

import domain.configuration.ConfigurationRepository
import payment.CashPaymentMethod
import payment.PaymentMethod2
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome

class FetchCashSupportedPaymentMethodWithFallbackUseCase constructor(
    private val selectedPaymentMethodUseCase: FetchCurrentPaymentMethodForSelectedIdUseCase,
    private val cashSupportChecker: ConfigurationRepository
) : FetchPaymentMethodUseCase {

    override suspend fun fetchPaymentMethod(): Outcome<PaymentMethod2> {
        val selectedPaymentResult = selectedPaymentMethodUseCase.fetchPaymentMethod()
        return if (selectedPaymentResult is SuccessOutcome) {
            selectedPaymentResult
        } else {
            // The flag is read only after the selected lookup fails, so a successful selection
            // never touches configuration.
            val cashIsSupportedGlobally = cashSupportChecker.getRemoteConfigFlag()
            if (cashIsSupportedGlobally) SuccessOutcome(CashPaymentMethod()) else ErrorOutcome(null)
        }
    }
}
