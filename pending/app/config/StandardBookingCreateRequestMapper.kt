package app.config

import app.mapping.mapToStandardDomainBookingCreateRequest
import com.belronex.core.domain.model.booking.DomainBooking
import domain.DomainBookingCreateRequest

object StandardBookingCreateRequestMapper : Function2<DomainBooking, String, DomainBookingCreateRequest> {
    override fun invoke(p1: DomainBooking, p2: String): DomainBookingCreateRequest {
        return mapToStandardDomainBookingCreateRequest(p1, p2)
    }
}
