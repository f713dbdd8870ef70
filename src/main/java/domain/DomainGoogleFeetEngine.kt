/*
 * Holds an optional trip id, null by default.
 */
package domain

data class DomainGoogleFeetEngine(
    val tripId: String? = null
)
