package app.payment4

import app.activity.HostActivity
import app.logging.AppLogger
import app.paymentmodels.PaymentMethodParams
import app.support.BookingLogHelper
import result.Result

internal class ConfirmPaymentIntentLambda(
    val paymentSession: PaymentSession,
    val contextProvider: HostActivity
) : (String, String) -> Result {
    override fun invoke(id: String, secret: String): Result {
        val params =
            PaymentMethodParams.createWithPaymentMethodId(id, secret)
        AppLogger.d(BookingLogHelper.logTag(paymentSession), "Confirming payment intent", remote = true)
        paymentSession.user.confirmPayment(contextProvider, params)
        return Result.Loading
    }
}
