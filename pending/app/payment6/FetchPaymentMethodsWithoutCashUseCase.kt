package app.payment6

import domain.configuration.ConfigurationRepository
import paymentmethods.CashPaymentMethod
import paymentmethods.PaymentMethod2
import paymentmethods.Route2
import result.Outcome

class FetchPaymentMethodsWithoutCashUseCase(
    sourceImpl: FetchPaymentMethodsUseCaseImpl,
    private val cashCheck: ConfigurationRepository,
) : FetchPaymentMethodsUseCase {

    private val source: FetchPaymentMethodsUseCase = sourceImpl

    override suspend fun fetchPaymentMethods(): Outcome<Route2<PaymentMethod2>> {
        val cashAllowed = cashCheck.isRemoteEnabled()

        return when (val outcome = source.fetchPaymentMethods()) {
            is Outcome.SuccessOutcome -> {
                val original = outcome.data
                // Cash methods are dropped unless cash is allowed
                val filtered = if (!cashAllowed) {
                    original.items.filterNot { it is CashPaymentMethod }
                } else {
                    original.items
                }
                Outcome.SuccessOutcome(Route2(original.header, filtered))
            }
            is Outcome.ErrorOutcome -> outcome
        }
    }
}
