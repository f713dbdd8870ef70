// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which the registry does not serve:
// only the members this app calls. A card was declined or could not be charged.
package com.stripe.android.exception

class CardException(
    message: String? = null,
    val code: String? = null,
    val declineCode: String? = null,
) : StripeException(message, statusCode = 402)
