/*
 * Holds the Stripe publishable key, which is an empty string when not configured.
 */
package com.belronex.core.data.model.configuration

import app.annotations.AliasName

data class StripeSettings(
    @AliasName("publishableKey") val publishableKey: String = ""
)
