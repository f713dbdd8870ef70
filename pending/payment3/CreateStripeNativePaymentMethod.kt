package payment3

import app.error.AppError
import app.payment4.PaymentMethodCreationCallback
import app.payment4.PaymentSession
import app.payments.d0_2
import com.google.android.gms.wallet.PaymentData
import kotlin.coroutines.suspendCoroutine
import org.json.JSONException
import org.json.JSONObject
import paymentmethod.GooglePayMethod
import result.Outcome
import yv.j0_2
import yv.k0_2

class CreateStripeNativePaymentMethod(val paymentSession: PaymentSession) : PaymentMethodCreator {

    private companion object {
        init {
            // Reads a static of d0_2 so that class is initialized together with this one
            d0_2.f
        }
    }

    override suspend fun createPaymentMethod(paymentData: String): Outcome<GooglePayMethod> {
        val json = PaymentData.fromJson(paymentData).toJson()
        val params = try {
            k0_2.P.b(JSONObject(json))
        } catch (e: JSONException) {
            null
        }
        if (params == null) {
            return Outcome.ErrorOutcome(AppError("Could not get JSONObject from payment data"))
        }
        val outcome = suspendCoroutine<Outcome<j0_2>> { continuation ->
            d0_2.a(paymentSession.stripe, params, PaymentMethodCreationCallback(continuation))
        }
        return when (outcome) {
            is Outcome.SuccessOutcome -> {
                val id = outcome.value.v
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
