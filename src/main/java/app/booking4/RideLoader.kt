/*
 * Declares a suspending ride loader whose defaults load RIDE bookings without forcing a reload.
 */
package app.booking4

import booking.BookingResult
import domain.Booking2

interface RideLoader {
    suspend fun loadRides(forceLoad : Boolean = false, bookingType : Booking2.Kind = Booking2.Kind.RIDE): BookingResult

}
