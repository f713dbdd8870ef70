// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which the registry does not serve:
// only the members this app calls. What a payment method is created from: here, Google Pay's payment data.
package com.stripe.android.model

import org.json.JSONObject

class PaymentMethodCreateParams private constructor(
    val googlePayPaymentData: JSONObject,
) {
    companion object {
        @JvmStatic
        fun createFromGooglePay(googlePayPaymentData: JSONObject): PaymentMethodCreateParams =
            PaymentMethodCreateParams(googlePayPaymentData)
    }
}
