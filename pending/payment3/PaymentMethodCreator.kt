package payment3

import paymentmethod.GooglePayMethod
import result.Outcome

interface PaymentMethodCreator {
    suspend fun createPaymentMethod(paymentData: String): Outcome<GooglePayMethod>
}
