/*
 * Provider contract: payment availability, launching a payment request for an amount, listing
 * methods.
 */
package app.payment4

import com.belronex.core.domain.model.payment.PaymentMethod2
import result.Outcome

interface PaymentRepository {

    suspend fun isPaymentEnabled(): Boolean

    suspend fun createPaymentDataRequest(amount: Double?)

    suspend fun getPaymentMethods(): Outcome<List<PaymentMethod2>>
}
