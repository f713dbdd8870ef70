/*
 * Confirms a payment intent through the session's Stripe client, building params from a payment
 * method id and client secret, logging remotely and starting confirmation on the host activity,
 * then returning Loading immediately rather than a final outcome.
 */
package app.payment4

import androidx.appcompat.app.AppCompatActivity as HostActivity
import app.logging.AppLogger
import com.stripe.android.model.ConfirmPaymentIntentParams as PaymentMethodParams
import app.support.BookingLogHelper
import result.Result

internal class ConfirmPaymentIntentLambda(
    val paymentSession: PaymentSession,
    val contextProvider: HostActivity
) : (String, String) -> Result {
    override fun invoke(id: String, secret: String): Result {
        val params =
            PaymentMethodParams.createWithPaymentMethodId(id, secret)
        AppLogger.debug(BookingLogHelper.logTag(paymentSession), "Confirming payment intent", remote = true)
        paymentSession.user.confirmPayment(contextProvider, params)
        return Result.Loading
    }
}
