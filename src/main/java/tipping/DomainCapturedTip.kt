/*
 * Holds an optional captured tip amount and currency, both defaulting to null.
 */
package tipping

data class DomainCapturedTip(
    val amount: Double? = null,
    val currency: String? = null
)
