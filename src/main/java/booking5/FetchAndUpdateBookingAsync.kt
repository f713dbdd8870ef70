package booking5

import app.booking.repository.BookingRepository
import booking2.BookingLookupResult
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import repository.ElreVioRepository
import result.Outcome

/**
 *
 * Read the current booking from [ElreVioRepository]
 * When it has an id, fetch it from [BookingRepository] and record it in the background
 * and return the stored booking.
 * Returns [BookingLookupResult.NoBooking] when no booking could be read.
 */
class FetchAndUpdateBookingAsync(
    private val bookingApi: BookingRepository,
    private val bookingStore: ElreVioRepository
) : BookingUpdater {

    override suspend fun fetchAndUpdate(): BookingLookupResult {
        val bookingFromDataStore = when (val result = bookingStore.observeFields()) {
            is Outcome.SuccessOutcome -> {
                val bookingId = result.data.id
                if (bookingId != null) {
                    coroutineScope {
                        // Own job, so the scope does not wait for the update
                        launch(Job()) {
                            fetchAndStoreBooking(bookingId)
                        }
                    }
                    BookingLookupResult.PlacedBooking(result.data)
                } else {
                    BookingLookupResult.NotPlacedBooking(result.data)
                }
            }
            else -> {
                BookingLookupResult.NoBooking
            }
        }

        return bookingFromDataStore
    }

    private suspend fun fetchAndStoreBooking(bookingId: String) {
        val locale = Locale.getDefault()
        val language = locale.language
        val bookingFromApi =
            bookingApi.getBookingStatus(bookingId, language)

        when (bookingFromApi) {
            is Outcome.SuccessOutcome -> {
                bookingStore.submitField(bookingFromApi.data)
            }
            is Outcome.ErrorOutcome -> {
                // NA
            }
        }
    }

}
