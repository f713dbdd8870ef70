// Stand-in for Stripe's Android SDK (com.stripe:stripe-android), which the registry does not serve:
// only the members this app calls. Builds the Google Pay tokenization specification that names
// Stripe as the payment gateway, from the configured publishable key.
package com.stripe.android

import android.content.Context
import org.json.JSONObject

class GooglePayConfig(
    private val publishableKey: String,
    private val connectedAccountId: String? = null,
) {
    constructor(context: Context) : this(PaymentConfiguration.getInstance(context).publishableKey)

    val tokenizationSpecification: JSONObject
        get() = JSONObject()
            .put("type", "PAYMENT_GATEWAY")
            .put(
                "parameters",
                JSONObject()
                    .put("gateway", "stripe")
                    .put("stripe:version", API_VERSION)
                    .put("stripe:publishableKey", connectedAccountId?.let { "$publishableKey/$it" } ?: publishableKey)
            )

    private companion object {
        const val API_VERSION = "2020-03-02"
    }
}
