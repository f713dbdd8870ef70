/*
 * Bridges the payment SDK session, the payment network data source and locally stored Google Pay
 * methods behind PaymentRepository. Confirmation flows either suspend until the SDK's
 * activity-result callback resumes them, or build a confirm request from the session's current
 * activity. Saved payment methods come from the local source plus the network response, with
 * network entries mapped to domain types. Every network call passes the provider name from
 * getPaymentProviderName, and in this class Result.Loading is the value treated as a successful
 * result.
 */
package app.payment

import android.content.Intent
import app.error.AppError
import app.logging.AppLogger
import app.mapping.toDisplayName
import app.mapping.toDomainCard
import app.payment4.ConfirmPaymentIntentLambda
import app.payment4.ConfirmPaymentResultCallback
import app.payment4.GooglePaymentRepository
import app.payment4.PaymentNetworkDataSource
import app.payment4.PaymentSession
import app.support.BookingLogHelper
import app.util2.letIfBothNonNull
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentProvider
import com.belronex.core.domain.model.payment.ApplePayMethod
import com.belronex.core.domain.model.payment.BusinessDispatchInvoicePaymentMethod
import com.belronex.core.domain.model.payment.CashPaymentMethod
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.domain.model.payment.GooglePayMethod
import com.belronex.core.domain.model.payment.PaymentMethod2 as PaymentMethod
import domain.configuration.ConfigurationRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import result.Outcome
import result.Result

/**
 * The four constructor dependencies are the only state; the class keeps no caches of its own, so
 * each call fetches afresh.
 */
class PaymentRepositoryImpl(
    private val preferences: ConfigurationRepository,
    private val api: PaymentNetworkDataSource,
    private val localSource: GooglePaymentRepository,
    private val sdkSession: PaymentSession
) : PaymentRepository {

    override suspend fun handleActivityResult(requestCode: Int, data: Intent?): Result {
        // Suspends until exactly one resume happens: either one of the two error branches below
        // runs, or the SDK calls back through resultCallback.
        val result = suspendCoroutine<Result> { cont ->
            // The callback resumes the coroutine once the payment result has been confirmed
            val resultCallback = ConfirmPaymentResultCallback(cont, sdkSession)
            val stripe = sdkSession.user
            // A null Intent resumes with an error immediately, and the data?.let block below then
            // does nothing, so the coroutine is resumed only once.
            if (data == null) {
                cont.resume(Result.ErrorResult(AppError(message = "No payment result to confirm")))
            }
            data?.let {
                // The SDK object decides whether this requestCode and Intent belong to it;
                // anything else, such as another screen's request code, ends as an error instead
                // of leaving the coroutine suspended.
                if (stripe.isPaymentResult(requestCode, it)) {
                    stripe.onPaymentResult(requestCode, it, resultCallback)
                } else {
                    cont.resume(Result.ErrorResult(AppError(message = "No payment result to confirm")))
                }
            }
        }
        // Only failures are logged here; a Loading result, which stands for a confirmed payment,
        // passes through silently.
        when (result) {
            is Result.Loading -> Unit
            is Result.ErrorResult -> AppLogger.errorWithException(
                BookingLogHelper.logTag(this),
                "Failed to confirm stripe payment intent result: ${result.error}"
            )
        }
        return result
    }

    /**
     * The network outcome's detail is dropped: success becomes Result.Loading and failure becomes
     * an ErrorResult with a null error.
     */
    override suspend fun submitCardDetails(
        clientSecret: String,
        paymentMethodId: String
    ): Result =
        when (val result = api.confirmPayment(clientSecret, paymentMethodId)) {
            is Outcome.SuccessOutcome -> Result.Loading
            is Outcome.ErrorOutcome -> Result.ErrorResult(null)
        }

    /**
     * A DomainCard always passes selectPaymentMethod, and the provider name is a constant, so the
     * network call below is always reached; its error detail is only logged, and callers receive a
     * generic message.
     */
    override suspend fun saveCard(card: DomainCard): Result =
        when (val paymentProviderName = selectPaymentMethod(card)) {
            is Outcome.SuccessOutcome -> {
                when (val response =
                    api.deletePaymentMethod(card.id, PaymentMethodRequestBody(paymentProviderName = paymentProviderName.data))) {
                    is Result.Loading -> response
                    is Result.ErrorResult -> {
                        AppLogger.warnDefault(
                            BookingLogHelper.logTag(this),
                            "Failed to delete payment method: ${response.error}"
                        )
                        Result.ErrorResult(error = AppError(message = "Failed to delete payment method"))
                    }
                }
            }
            is Outcome.ErrorOutcome -> Result.ErrorResult(error = AppError(message = "Missing payment provider name"))
        }


    /**
     * A failed remote fetch fails the whole call even though local methods could still be read; on
     * success the local entries come first, then the remote ones.
     */
    override suspend fun getSavedCards(): Outcome<List<PaymentMethod>> =
        when (val remotePaymentMethods = getRemotePaymentMethods()) {
            is Outcome.SuccessOutcome -> {
                // This local lookup never fails: a local-source error becomes an empty list inside
                // getLocalPaymentMethods.
                val local = getLocalPaymentMethods()
                val remote = remotePaymentMethods.data
                Outcome.SuccessOutcome(local + remote)
            }
            is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(remotePaymentMethods.error)
        }

    /**
     * Creates a new payment method on the server for the provider and returns the secret from the
     * response, or null when the request fails.
     */
    override suspend fun getPaymentToken(): String? =
        getPaymentProviderName()?.let { providerName ->
            when (val newMethod = api.addPaymentMethod(PaymentMethodRequestBody(providerName))) {
                is Outcome.SuccessOutcome -> newMethod.data.secret
                is Outcome.ErrorOutcome -> null
            }
        }

    /**
     * Requires the session's current activity: with none, the elvis branch below logs and yields
     * an error; otherwise letIfBothNonNull is given both ids and ConfirmPaymentIntentLambda, and
     * its Result is post-processed by the when block.
     */
    override fun buildPaymentRequest(clientSecret: String, paymentMethodId: String): Result =
        (sdkSession.settings.currentActivity?.let { initialActivityContext ->
            letIfBothNonNull(
                clientSecret,
                paymentMethodId,
                ConfirmPaymentIntentLambda(sdkSession, initialActivityContext)
            )
        } ?: run {
            // The message reaches both the log and the returned error unchanged.
            val message =
                "Failed to confirm payment with missing activity context or payment method id"
            AppLogger.errorWithException(
                BookingLogHelper.logTag(sdkSession),
                message
            )
            Result.ErrorResult(AppError(message))
        }).run {
            // Loading is logged as success and returned as is; any error is logged with its detail
            // and then replaced by a generic one.
            when (this) {
                is Result.Loading -> {
                    AppLogger.debug(
                        BookingLogHelper.logTag(this@PaymentRepositoryImpl),
                        "Confirm payment intent success"
                    )
                    this
                }
                is Result.ErrorResult -> {
                    AppLogger.errorWithException(
                        BookingLogHelper.logTag(this@PaymentRepositoryImpl),
                        "Failed to confirm payment intent: ${this.error}"
                    )
                    // The caller sees only this fixed message; the underlying error survives only
                    // in the log entry above.
                    Result.ErrorResult(AppError("Failed to confirm payment"))
                }
            }
        }

    /**
     * Only cards and Google Pay have a provider; cash, Apple Pay and business dispatch invoice
     * methods fall to the else branch and get an error.
     */
    override suspend fun selectPaymentMethod(paymentMethod: PaymentMethod): Outcome<String> =
        when (paymentMethod) {
            is DomainCard, is GooglePayMethod -> {
                // A null name and a blank name both produce the same error, so callers cannot tell
                // them apart.
                getPaymentProviderName()?.let { providerName ->
                    if (providerName.isNotBlank()) {
                        Outcome.SuccessOutcome(providerName)
                    } else {
                        Outcome.ErrorOutcome(AppError(message = "Payment provider name unavailable."))
                    }
                } ?: run {
                    Outcome.ErrorOutcome(AppError(message = "Payment provider name unavailable."))
                }
            }
            else -> Outcome.ErrorOutcome(AppError(message = "Payment provider name unavailable for provided payment method."))
        }

    // The configuration names no payment provider: the cards are held with Stripe, whose SDK the session carries
    suspend fun getPaymentProviderName(): String? = PaymentProvider.STRIPE.name.lowercase()

    /**
     * Cash appears only when the remote config flag is on; for example, with the flag on and two
     * stored Google Pay methods, the list has three entries with cash at index 0.
     */
    suspend fun getLocalPaymentMethods(): List<PaymentMethod> {
        val methods = mutableListOf<PaymentMethod>()
        // A failed local read is swallowed here, so the list then holds at most the cash entry.
        val googlePayment = when (val googlePaymentMethods =
            localSource.getPaymentMethods()) {
            is Outcome.SuccessOutcome -> googlePaymentMethods.data
            is Outcome.ErrorOutcome -> emptyList()
        }
        // Cash is listed first when enabled, followed by the locally stored methods
        if (preferences.getRemoteConfigFlag()) {
            methods.add(CashPaymentMethod())
        }
        methods.addAll(googlePayment)
        return methods
    }

    /**
     * The null branch cannot be taken while getPaymentProviderName returns the lowercase enum
     * name, so the result depends only on the network fetch.
     */
    suspend fun getRemotePaymentMethods(): Outcome<List<PaymentMethod>> {
        return when (val paymentProviderName = getPaymentProviderName()) {
            null -> {
                Outcome.ErrorOutcome(AppError("Missing payment provider name"))
            }
            else -> {
                when (val paymentMethods = api.fetchPaymentMethods(paymentProviderName)) {
                    is Outcome.SuccessOutcome -> {
                        // mapNotNull drops any entry that maps to null, so unsupported types and
                        // wallet or invoice entries without an id vanish from the list instead of
                        // failing it.
                        val domainPaymentMethods = paymentMethods.data.mapNotNull { apiPaymentMethod ->
                            when (apiPaymentMethod.paymentMethodType) {
                                PaymentMethodTypeV2.personalCard, PaymentMethodTypeV2.businessCard -> apiPaymentMethod.toDomainCard()
                                PaymentMethodTypeV2.cash -> CashPaymentMethod()
                                // An absent canUseForBooking is read as true, so such a method
                                // counts as usable for booking; the Google Pay and invoice
                                // branches below apply the same default.
                                PaymentMethodTypeV2.applePay -> {
                                    apiPaymentMethod.id?.let { id ->
                                        if (apiPaymentMethod.paymentMethodType == PaymentMethodTypeV2.applePay) {
                                            ApplePayMethod(id, apiPaymentMethod.canUseForBooking ?: true)
                                        } else {
                                            null
                                        }
                                    }
                                }
                                PaymentMethodTypeV2.googlePay -> {
                                    apiPaymentMethod.id?.let { id ->
                                        if (apiPaymentMethod.paymentMethodType == PaymentMethodTypeV2.googlePay) {
                                            GooglePayMethod(id, apiPaymentMethod.canUseForBooking ?: true)
                                        } else {
                                            null
                                        }
                                    }
                                }
                                // businessAccountId stays null when the response has no business
                                // account, while the id is still required for the entry to be
                                // kept.
                                PaymentMethodTypeV2.businessDispatchInvoice -> {
                                    apiPaymentMethod.id?.let { id ->
                                        if (apiPaymentMethod.paymentMethodType == PaymentMethodTypeV2.businessDispatchInvoice) {
                                            BusinessDispatchInvoicePaymentMethod(
                                                id = id,
                                                displayName = apiPaymentMethod.toDisplayName(),
                                                businessAccountId = apiPaymentMethod.businessAccount?.id,
                                                canUseForBooking = apiPaymentMethod.canUseForBooking ?: true
                                            )
                                        } else {
                                            null
                                        }
                                    }
                                }
                                else -> null
                            }
                        }
                        // An empty server list, or one where every entry was dropped, still yields
                        // a success with an empty list.
                        Outcome.SuccessOutcome(domainPaymentMethods)
                    }
                    is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(paymentMethods.error)
                }
            }
        }
    }
}
