/*
 * Contract for turning a booking into a create-booking request, asynchronously.
 */
package bookingrequest

import domain.Booking2 as Booking
import domain.DomainBookingCreateRequest

interface BookingRequestUseCase {
    suspend fun getBookingRequest(booking: Booking): DomainBookingCreateRequest
}
