/*
 * A fleet with its offers, an optional eta and an optional FleetType2.
 */
package domain

data class DomainFleet(
    val id: String,
    val name: String,
    val offers: List<DomainOffer>,
    val eta: Int? = null,
    val type: FleetType2?
)
