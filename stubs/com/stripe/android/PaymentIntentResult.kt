// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which the registry does not serve:
// only the members this app calls. The result of confirming a PaymentIntent; outcome is one of
// StripeIntentResult.Outcome's values (1 = succeeded).
package com.stripe.android

import com.stripe.android.model.PaymentIntent

class PaymentIntentResult(
    val intent: PaymentIntent,
    val outcome: Int = 0,
    val failureMessage: String? = null,
)
