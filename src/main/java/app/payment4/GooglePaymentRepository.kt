/*
 * Implements PaymentRepository for Google Pay. Payments count as enabled only when the remote
 * setting is on and the device is ready. createPaymentDataRequest builds a full payment data
 * request and passes the task to AutoResolveHelper, which shows the payment sheet over the current
 * activity. The tokenization specification comes from Stripe's GooglePayConfig, built with the
 * session settings' context. The currency comes from remote configuration and the country from a
 * string resource. Nothing is returned here; the result reaches the activity under request code
 * 555.
 */
package app.payment4

import domain.configuration.ConfigurationRepository
import app.logging.AppLogger
import com.belronex.core.domain.model.payment.GooglePayMethod
import com.belronex.core.domain.model.payment.PaymentMethod2
import app.support.BookingLogHelper
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.belronex.fleetcars.R
import com.stripe.android.GooglePayConfig as TokenizationSpecification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import result.Outcome

class GooglePaymentRepository(
    private val paymentPreferences: ConfigurationRepository,
    private val googlePayDataSource: GooglePayDataSource,
    private val sessionStorage: PaymentSession
) : PaymentRepository {

    companion object {
        private val tag = GooglePaymentRepository::class.java.simpleName
    }

    override suspend fun isPaymentEnabled(): Boolean {
        // && short-circuits, so the device readiness check only runs when the remote setting is
        // on.
        return paymentPreferences.getRemoteSetting() && googlePayDataSource.checkReadyToPay()
    }

    override suspend fun createPaymentDataRequest(amount: Double?) {
        TokenizationSpecification(sessionStorage.settings.context).tokenizationSpecification.also { tokenizationSpecification ->

            val currencyCode = paymentPreferences.getCurrencyCodeRemote()

            // Without a current activity the method returns quietly and shows nothing.
            googlePayDataSource.activityProvider.currentActivity?.also { activity ->
                withContext(Dispatchers.Main) {
                    // A null client ends the block with no request and no error.
                    val paymentsClient = googlePayDataSource.createPaymentsClient() ?: return@withContext

                    val countryCode = activity.getString(R.string.payment_country_code)
                    // A null, zero or negative amount falls back to "1.00". For example, 12.5 is
                    // sent as "12.5" and null as "1.00". The ESTIMATED status marks the total as
                    // not final.
                    val wrappedTotalPrice = if (amount != null && amount > 0) amount.toString() else "1.00"

                    val cardParameters = JSONObject().apply {
                        // Passed as billingAddressParameters along with billingAddressRequired
                        // true, so the request asks for a full billing address plus a phone
                        // number.
                        put("format", "FULL")
                        put("phoneNumberRequired", true)
                    }

                    val transactionInfo = JSONObject().apply {
                        put("totalPrice", wrappedTotalPrice)
                        put("totalPriceStatus", "ESTIMATED")
                        put("currencyCode", currencyCode)
                        put("countryCode", countryCode)
                    }

                    val paymentDataRequest = JSONObject().apply {
                        put("apiVersion", 2)
                        put("apiVersionMinor", 0)
                        put("transactionInfo", transactionInfo)
                        put("emailRequired", true)
                        put(
                            "allowedPaymentMethods",
                            GooglePayConfig.buildCardPaymentData(
                                true,
                                cardParameters,
                                tokenizationSpecification
                            )
                        )
                    }

                    AppLogger.debug(
                        BookingLogHelper.tag(googlePayDataSource),
                        "Google Pay Payment Data Request: $paymentDataRequest"
                    )
                    val request = PaymentDataRequest.fromJson(paymentDataRequest.toString())
                    val task = paymentsClient.loadPaymentData(request)
                    // The activity's result handling must check for this same code.
                    val LOAD_PAYMENT_DATA_REQUEST_CODE = 555
                    AutoResolveHelper.resolveTask(
                        task,
                        activity,
                        LOAD_PAYMENT_DATA_REQUEST_CODE
                    )
                }
            }
        }
    }

    override suspend fun getPaymentMethods(): Outcome<List<PaymentMethod2>> {
        // getPaymentMethod runs checkReadyToPay again, so readiness is checked twice when the
        // setting is on. The outcome is always a success, with an empty list when Google Pay is
        // unavailable.
        return if (isPaymentEnabled() && googlePayDataSource.getPaymentMethod() is Outcome.SuccessOutcome)
            Outcome.SuccessOutcome(listOf(GooglePayMethod()))
        else
            Outcome.SuccessOutcome(listOf())
    }
}
