// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which the registry does not serve:
// only the members this app calls.
package com.stripe.android.model

class PaymentMethod(
    val id: String? = null,
)
