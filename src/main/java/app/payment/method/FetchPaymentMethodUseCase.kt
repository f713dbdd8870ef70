package app.payment.method

import com.belronex.core.domain.model.payment.PaymentMethod2
import result.Outcome

/**
 * Prioritized fallback chain of payment method sources that will return the
 * first payment method found, or an error.
 */
interface FetchPaymentMethodUseCase {
    suspend fun fetchPaymentMethod(): Outcome<PaymentMethod2>
}
