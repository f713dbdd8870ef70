/*
 * Holds a Stripe customer id and ephemeral key secret, and maps them into the domain model.
 */
package com.belronex.core.data.model.payment

import domain.DomainStripeEphemeralKey

data class StripeEphemeralKey(
    val customerId: String? = null,
    val ephemeralKeySecret: String? = null
) {
}

/**
 * Copies both fields unchanged, nulls included.
 */
fun StripeEphemeralKey.toDomainStripeEphemeralKey(): DomainStripeEphemeralKey {
    return DomainStripeEphemeralKey(
        customerId = this.customerId,
        ephemeralKeySecret = this.ephemeralKeySecret
    )
}
