/*
 * Wraps a list of fleets as one value.
 */
package domain

data class DomainFleets(
    val fleets: List<DomainFleet>
)
