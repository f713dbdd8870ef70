// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which the registry does not serve:
// only the members this app calls. It holds the client configuration; no card is charged: confirming a payment starts
// the bank's challenge (3-D Secure), whose result Stripe's side (PaymentIntents) gives: not authorized unless a test lets it.
// A Google Pay token for Stripe (as GooglePaySheet gives one) becomes a payment method; nothing else does.
package com.stripe.android

import android.app.Activity
import android.content.Intent
import com.stripe.android.exception.StripeException
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams

class Stripe(
    val context: android.content.Context,
    val publishableKey: String,
    val stripeAccountId: String? = null,
) {
    /**
     * The confirmations asked for, in order; none of them is sent anywhere.
     */
    val confirmedPayments: MutableList<ConfirmPaymentIntentParams> = mutableListOf()

    fun confirmPayment(activity: Activity, confirmPaymentIntentParams: ConfirmPaymentIntentParams) {
        confirmedPayments.add(confirmPaymentIntentParams)
        // the bank's challenge (3-D Secure) for the payment: its result comes back to the activity under PAYMENT_REQUEST_CODE
        activity.startActivityForResult(
            Intent(PaymentIntents.ACTION_AUTHENTICATE)
                .putExtra(PaymentIntents.EXTRA_CLIENT_SECRET, confirmPaymentIntentParams.clientSecret)
                .putExtra(PaymentIntents.EXTRA_PAYMENT_METHOD_ID, confirmPaymentIntentParams.paymentMethodId),
            PAYMENT_REQUEST_CODE,
        )
    }

    fun isPaymentResult(requestCode: Int, data: Intent?): Boolean =
        requestCode == PAYMENT_REQUEST_CODE && data != null

    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean {
        if (!isPaymentResult(requestCode, data)) return false
        // the challenge's result names the payment intent: the bank authorized it or not (PaymentIntents)
        val clientSecret = data?.getStringExtra(PaymentIntents.EXTRA_CLIENT_SECRET)
        if (PaymentIntents.authenticate(clientSecret, data?.getStringExtra(PaymentIntents.EXTRA_PAYMENT_METHOD_ID))) {
            callback.onSuccess(PaymentIntentResult(PaymentIntent(clientSecret?.substringBefore("_secret"), clientSecret), outcome = 1))
        } else {
            callback.onError(StripeException("The payment was not authorized."))
        }
        return true
    }

    /** A payment method from Google Pay's payment data: made from a token Google Pay gave for Stripe (no charge). */
    fun createPaymentMethod(
        paymentMethodCreateParams: PaymentMethodCreateParams,
        callback: ApiResultCallback<PaymentMethod>,
    ) {
        val token = paymentMethodCreateParams.googlePayPaymentData.optJSONObject("paymentMethodData")
            ?.optJSONObject("tokenizationData")?.optString("token")?.let { runCatching { org.json.JSONObject(it).optString("id") }.getOrNull() }
        if (token == null || !token.startsWith("tok_stripe_")) {
            callback.onError(StripeException("Card payments are not available."))
        } else {
            callback.onSuccess(PaymentMethod("pm_" + token.removePrefix("tok_stripe_")))
        }
    }

    companion object {
        const val PAYMENT_REQUEST_CODE = 50000
    }
}
