/*
 * Contract for fetching, adding and deleting a user's stored payment methods and for confirming a
 * booking's payment. Deletion reports through a plain Result, and confirmPayment returns an
 * Outcome of unspecified type.
 */
package app.payment4

import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse
import com.belronex.core.data.model.payment.PaymentMethodV2
import result.Outcome
import result.Result

interface PaymentMethodDataSource {
    suspend fun fetchPaymentMethods(userId: String): Outcome<List<PaymentMethodV2>>
    suspend fun deletePaymentMethod(
        paymentMethodId: String,
        paymentMethodRequestBody: PaymentMethodRequestBody
    ): Result

    suspend fun addPaymentMethod(
        paymentMethodRequestBody: PaymentMethodRequestBody
    ): Outcome<PaymentMethodSetupResponse>

    suspend fun confirmPayment(
        bookingId: String,
        lang: String
    ): Outcome<*>
}
