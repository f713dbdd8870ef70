/*
 * Fetches a page of finished bookings. The search asks for both "past" and "cancelled" statuses,
 * so cancelled trips come back in the same list as completed ones.
 */
package app.bookinglist

import app.bookings.BookingsResult
import app.history.HistoryNetworkDataSource
import bookings.BookingRepository
import bookings.BookingRepository.BookingSearchDefaults.searchBookingsWithDefaults
import java.util.Locale

/**
 * Provides a list of past bookings
 */
class PastBookingsProvider(historyDataSource: HistoryNetworkDataSource) :
    BookingsProvider {
    private val historyDataSource: BookingRepository = historyDataSource

    override suspend fun getBookings(pageNumber: Int): BookingsResult {
        val statuses = listOf("past", "cancelled")
        // The device language code, for example "fr", is sent with each page request.
        val language = Locale.getDefault().language
        return historyDataSource.searchBookingsWithDefaults(pageNumber, statuses, language)
    }
}
