/*
 * Holds a booking's pickup, vias and destination, each of which may be null.
 */
package domain

import com.belronex.core.domain.model.address.DomainAddress

data class DomainBookingAddresses(
    val pickup: DomainAddress?,
    val vias: List<DomainAddress>?,
    val destination: DomainAddress?
)
