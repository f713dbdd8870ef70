/*
 * Contract for payment data: choosing a payment method, reading a token, building a payment
 * request, and listing, submitting and saving cards.
 */
package app.payment

import android.content.Intent
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.domain.model.payment.PaymentMethod2
import result.Outcome
import result.Result

interface PaymentRepository {
    /**
     * Data-returning calls such as this one use Outcome, while the action-style calls return a
     * plain Result.
     */
    suspend fun selectPaymentMethod(method: PaymentMethod2): Outcome<String>
    suspend fun getPaymentToken(): String?
    fun buildPaymentRequest(amount: String, countryCode: String): Result
    suspend fun getSavedCards(): Outcome<List<PaymentMethod2>>
    suspend fun submitCardDetails(cardNumber: String, cvv: String): Result
    suspend fun saveCard(card: DomainCard): Result
    /**
     * Receives an Android activity result as a request code plus an Intent that may be null.
     */
    suspend fun handleActivityResult(requestCode: Int, data: Intent?): Result
}
