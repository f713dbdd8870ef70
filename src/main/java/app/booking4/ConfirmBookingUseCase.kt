/*
 * Declares the contract for submitting a booking request and confirming the current booking.
 */
package app.booking4

import domain.Booking2
import domain.DomainBookingConfirmRequest
import result.Outcome

interface ConfirmBookingUseCase {
    suspend fun submitBooking(booking : DomainBookingConfirmRequest): Any
    suspend fun confirm() : Outcome<Booking2>
}
