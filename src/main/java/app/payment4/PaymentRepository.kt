package app.payment4

import app.paymentmethods.PaymentMethod2
import result.Outcome

interface PaymentRepository {

    suspend fun isPaymentEnabled(): Boolean

    suspend fun createPaymentDataRequest(amount: Double?)

    suspend fun getPaymentMethods(): Outcome<List<PaymentMethod2>>
}
