package app.booking4

import booking.BookingResult
import domain.Booking2

/**
 * Places the passenger's current booking: validates it, asks for what it still lacks and requests it.
 */
interface CreateOrUpdateBookingUseCase {

    suspend fun findRides(isPrebooked: Boolean, extras: Booking2.Extras?): BookingResult
}
