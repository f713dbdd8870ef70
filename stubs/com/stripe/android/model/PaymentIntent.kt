// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which the registry does not serve:
// only the members this app calls.
package com.stripe.android.model

class PaymentIntent(
    val id: String? = null,
    val clientSecret: String? = null,
    val lastPaymentError: Error? = null,
) {
    class Error(
        val code: String? = null,
        val declineCode: String? = null,
        val message: String? = null,
    )
}
