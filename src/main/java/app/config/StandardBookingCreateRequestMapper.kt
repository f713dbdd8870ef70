package app.config

import app.mapping.BookingMapper
import domain.Booking2 as DomainBooking
import domain.DomainBookingCreateRequest

object StandardBookingCreateRequestMapper : Function2<DomainBooking, String?, DomainBookingCreateRequest> {
    override fun invoke(p1: DomainBooking, p2: String?): DomainBookingCreateRequest {
        return BookingMapper.toCreateBookingRequest(p1, p2)
    }
}
