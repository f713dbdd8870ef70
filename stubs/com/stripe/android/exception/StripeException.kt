// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which the registry does not serve:
// only the members this app calls.
package com.stripe.android.exception

open class StripeException(
    message: String? = null,
    cause: Throwable? = null,
    val statusCode: Int = 0,
) : Exception(message, cause)
