/*
 * Contract for updating the in-memory booking, with or without confirming it afterward.
 */
package app.booking.confirm

import domain.Booking2
import result.Outcome

interface UpdateAndConfirmBooking {
    suspend fun updateBookingInMemoryAndConfirmIt(booking: Booking2): Outcome<Booking2>
    suspend fun updateCurrentBookingInMemory(booking: Booking2): Outcome<Booking2>
}
