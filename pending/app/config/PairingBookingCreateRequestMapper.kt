/*
 * Same shape as the standard booking create mapper, but delegates to
 * mapToPairingDomainBookingCreateRequest, so a Function2 holder picks the pairing mapping by
 * taking this object.
 */
package app.config

import app.mapping.mapToPairingDomainBookingCreateRequest
import com.belronex.core.domain.model.booking.DomainBooking
import domain.DomainBookingCreateRequest

object PairingBookingCreateRequestMapper : Function2<DomainBooking, String, DomainBookingCreateRequest> {

    override fun invoke(p1: DomainBooking, p2: String): DomainBookingCreateRequest {
        return mapToPairingDomainBookingCreateRequest(p1, p2)
    }
}
