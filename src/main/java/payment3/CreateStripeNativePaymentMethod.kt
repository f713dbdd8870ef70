/*
 * Turns a Google Pay payment data JSON string into a Stripe payment method and returns its id as a
 * GooglePayMethod. The JSON is passed through PaymentData, built into Stripe create params, then
 * sent through the payment session's user.
 */
package payment3

import app.error.AppError
import app.payment4.PaymentMethodCreationCallback
import app.payment4.PaymentSession
import com.google.android.gms.wallet.PaymentData
import kotlin.coroutines.suspendCoroutine
import org.json.JSONException
import org.json.JSONObject
import com.belronex.core.domain.model.payment.GooglePayMethod
import com.stripe.android.model.PaymentMethod as j0_2
import com.stripe.android.model.PaymentMethodCreateParams
import result.Outcome

class CreateStripeNativePaymentMethod(val paymentSession: PaymentSession) : PaymentMethodCreator {

    override suspend fun createPaymentMethod(paymentData: String): Outcome<GooglePayMethod> {
        val json = PaymentData.fromJson(paymentData).toJson()
        // A JSONException from the params builder becomes null, which the next check reports as an
        // error outcome.
        val params = try {
            PaymentMethodCreateParams.createFromGooglePay(JSONObject(json))
        } catch (e: JSONException) {
            null
        }
        if (params == null) {
            return Outcome.ErrorOutcome(AppError("Could not get JSONObject from payment data"))
        }
        // suspendCoroutine keeps this call suspended until PaymentMethodCreationCallback resumes
        // the continuation with the creation outcome.
        val outcome = suspendCoroutine<Outcome<j0_2>> { continuation ->
            paymentSession.user.createPaymentMethod(params, PaymentMethodCreationCallback(continuation))
        }
        return when (outcome) {
            is Outcome.SuccessOutcome -> {
                val id = outcome.data.id
                // A created method without an id cannot become a GooglePayMethod, so it maps to an
                // error.
                if (id != null) {
                    Outcome.SuccessOutcome(GooglePayMethod(id))
                } else {
                    Outcome.ErrorOutcome(AppError("Missing id on created payment method"))
                }
            }
            is Outcome.ErrorOutcome -> outcome
        }
    }
}
