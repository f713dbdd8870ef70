package bookingrequest

import domain.Booking
import domain.DomainBookingCreateRequest

interface BookingRequestUseCase {
    suspend fun getBookingRequest(booking: Booking): DomainBookingCreateRequest
}
