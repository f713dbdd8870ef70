package app.config

import app.mapping.BookingMapper
import domain.Booking2 as DomainBooking
import domain.DomainBookingCreateRequest

object StandardBookingCreateRequestMapper : Function2<DomainBooking, String?, DomainBookingCreateRequest> {
    override fun invoke(p1: DomainBooking, p2: String?): DomainBookingCreateRequest {
        return BookingMapper.toCreateBookingRequest(p1, p2)
    }

    /** The booking's request, as the delivery's booking request use case (CardBookingRequestUseCaseImpl) asks for it. */
    fun mapToCreateBookingRequest(booking: DomainBooking, paymentProviderName: String?): DomainBookingCreateRequest =
        invoke(booking, paymentProviderName)
}
