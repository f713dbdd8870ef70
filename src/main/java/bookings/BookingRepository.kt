/*
 * Declares the booking data contract: fetch one booking as an Outcome, or search a paged list with
 * optional filters.
 */
package bookings

import app.bookings.BookingsResult
import domain.Booking2
import result.Outcome

interface BookingRepository {

    suspend fun fetchBooking(
        id: String,
        include: String
    ): Outcome<Booking2>

    suspend fun searchBookings(
        offset: Int,
        statusGroups: List<String>?,
        limit: Int,
        type: String?,
        time: String?,
        query: String?
    ): BookingsResult

    object BookingSearchDefaults {

        /**
         * Pins limit to 50 and type and time to null; callers must bring BookingSearchDefaults
         * into scope to use it.
         */
        suspend fun BookingRepository.searchBookingsWithDefaults(
            offset: Int,
            statusGroups: List<String>,
            query: String
        ): BookingsResult = this.searchBookings(offset = offset, statusGroups = statusGroups, limit = 50, type = null, time = null, query = query)
    }
}
