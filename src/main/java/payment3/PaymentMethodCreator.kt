/*
 * Contract turning a payment data string into a GooglePayMethod outcome.
 */
package payment3

import com.belronex.core.domain.model.payment.GooglePayMethod
import result.Outcome

interface PaymentMethodCreator {
    suspend fun createPaymentMethod(paymentData: String): Outcome<GooglePayMethod>
}
