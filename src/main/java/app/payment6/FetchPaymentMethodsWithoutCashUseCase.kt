/*
 * Wraps another payment-method source and removes cash methods when the configuration check
 * returns false. The flag is read before the source is fetched. On success a new Route2 keeps the
 * original selection with the possibly filtered list. Errors pass through unchanged.
 */
package app.payment6

import domain.configuration.ConfigurationRepository
import com.belronex.core.domain.model.payment.CashPaymentMethod
import com.belronex.core.domain.model.payment.PaymentMethod2
import domain.payment.Route2
import result.Outcome

class FetchPaymentMethodsWithoutCashUseCase(
    sourceImpl: FetchPaymentMethodsUseCaseImpl,
    private val cashCheck: ConfigurationRepository,
) : FetchPaymentMethodsUseCase {

    private val source: FetchPaymentMethodsUseCase = sourceImpl

    override suspend fun fetchPaymentMethods(): Outcome<Route2<PaymentMethod2>> {
        // Read on every call, so each fetch uses the configuration's current answer.
        val cashAllowed = cashCheck.isRemoteEnabled()

        return when (val outcome = source.fetchPaymentMethods()) {
            is Outcome.SuccessOutcome -> {
                val original = outcome.data
                // Cash methods are dropped unless cash is allowed
                val filtered = if (!cashAllowed) {
                    // Filtering is by type, so instances of any CashPaymentMethod subtype are
                    // removed too.
                    original.paymentMethodsList.filterNot { it is CashPaymentMethod }
                } else {
                    original.paymentMethodsList
                }
                Outcome.SuccessOutcome(Route2(original.selected, filtered))
            }
            is Outcome.ErrorOutcome -> outcome
        }
    }
}
