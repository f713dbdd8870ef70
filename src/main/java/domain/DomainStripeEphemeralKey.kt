package domain

/**
 * The Stripe customer and the short-lived key that lets the payment sheet act for that customer.
 */
data class DomainStripeEphemeralKey(
    val customerId: String? = null,
    val ephemeralKeySecret: String? = null,
)
