// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which the registry does not serve:
// only the members this app calls. It holds the client configuration; no card is charged.
package com.stripe.android

import android.content.Context

class Stripe(
    val context: Context,
    val publishableKey: String,
    val stripeAccountId: String? = null,
)
