/*
 * Contract for fetching one numbered page of bookings as a BookingsResult.
 */
package app.bookinglist

import app.bookings.BookingsResult

interface BookingsProvider {

    suspend fun getBookings(pageNumber: Int): BookingsResult
}
