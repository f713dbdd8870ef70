/*
 * Holds an estimated time of arrival as a whole number of minutes.
 */
package app.events

data class DomainEta(
    val etaMinutes: Int
)
