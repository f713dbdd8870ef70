// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which the registry does not serve:
// only the members this app calls. It holds the client configuration; no card is charged: there is no
// Stripe server to confirm a payment with, so a confirmation answers that the payment did not go through.
package com.stripe.android

import android.app.Activity
import android.content.Intent
import com.stripe.android.exception.StripeException
import com.stripe.android.model.ConfirmPaymentIntentParams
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
    }

    fun isPaymentResult(requestCode: Int, data: Intent?): Boolean =
        requestCode == PAYMENT_REQUEST_CODE && data != null

    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean {
        if (!isPaymentResult(requestCode, data)) return false
        callback.onError(StripeException("Card payments are not available."))
        return true
    }

    fun createPaymentMethod(
        paymentMethodCreateParams: PaymentMethodCreateParams,
        callback: ApiResultCallback<PaymentMethod>,
    ) {
        callback.onError(StripeException("Card payments are not available."))
    }

    companion object {
        const val PAYMENT_REQUEST_CODE = 50000
    }
}
