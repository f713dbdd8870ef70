/*
 * Checks whether Google Pay can be used on this device, through a payments client tied to the
 * current activity. createPaymentsClient picks the test or production wallet environment. It
 * returns null when there is no activity or the client cannot be built. checkReadyToPay turns a
 * null client into false. Otherwise it suspends until the isReadyToPay task completes.
 * getPaymentMethod wraps that answer in an Outcome that holds either a Google Pay payment method
 * or an error.
 */
package app.payment4

import app.error.AppError
import app.logging.AppLogger
import app.support.BookingLogHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.payment.PaymentMethod
import java.util.ConcurrentModificationException
import kotlin.coroutines.suspendCoroutine
import lifecycle.ActivityContextProvider
import org.json.JSONObject
import result.Outcome

class GooglePayDataSource(
    val activityProvider: ActivityContextProvider,
    val isProductionEnvironment: Boolean
) {
    /**
     * Builds a new client on every call. Both caught exception types are logged and turned into
     * null, so callers only ever see a missing client.
     */
    fun createPaymentsClient(): PaymentsClient? {
        val environment =
            if (isProductionEnvironment) WalletConstants.ENVIRONMENT_PRODUCTION
            else WalletConstants.ENVIRONMENT_TEST

        // Without a current activity no client can be created
        return activityProvider.currentActivity?.let { activity ->
            try {
                Wallet.getPaymentsClient(
                    activity,
                    Wallet.WalletOptions.Builder()
                        .setEnvironment(environment)
                        .build()
                )
            } catch (e: IllegalArgumentException) {
                AppLogger.errorWithException(BookingLogHelper.tag(this), "Error getting Payments Client", e)
                null
            } catch (e: ConcurrentModificationException) {
                AppLogger.errorWithException(BookingLogHelper.tag(this), "Error getting Payments Client", e)
                null
            }
        } ?: run {
            AppLogger.errorWithException(BookingLogHelper.tag(this), "Error getting Payments Client")
            null
        }
    }

    suspend fun checkReadyToPay(): Boolean {
        val paymentsClient = createPaymentsClient() ?: return false

        // The listener resumes the coroutine once, with false if the task fails. The request asks
        // only about card support, with no billing or tokenization details.
        return suspendCoroutine { continuation ->
            val request = JSONObject().apply {
                put("apiVersion", 2)
                put("apiVersionMinor", 0)
                put(
                    "allowedPaymentMethods",
                    GooglePayConfig.buildCardPaymentData(null, null, null)
                )
                // With false, readiness does not require the user to already have a saved card.
                put("existingPaymentMethodRequired", false)
            }
            val isReadyToPayRequest = IsReadyToPayRequest.fromJson(request.toString())
            val task = paymentsClient.isReadyToPay(isReadyToPayRequest)
            task.addOnCompleteListener(ContinuationCompleteListener(continuation))
        }
    }

    /**
     * Runs a fresh readiness check on each call.
     */
    suspend fun getPaymentMethod(): Outcome<PaymentMethod> {
        return if (checkReadyToPay())
            Outcome.SuccessOutcome(
                PaymentMethod(
                    paymentType = BookingPaymentType.googlePay
                )
            )
        else
            Outcome.ErrorOutcome(AppError("Google pay not enabled"))
    }
}
