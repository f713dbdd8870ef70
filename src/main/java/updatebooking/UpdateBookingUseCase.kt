/*
 * Declares booking update operations: one that works on the stored current booking, and two that
 * take a booking explicitly.
 */
package updatebooking

import domain.Booking2
import domain.DomainBookingRequestResponse
import booking.BookingResult
import result.Outcome
import result.Result

interface UpdateBookingUseCase {
    suspend fun updateBooking(): BookingResult
    suspend fun requestConfirmation(booking: Booking2): Result
    suspend fun updateBooking(booking: Booking2): Outcome<DomainBookingRequestResponse>
}
