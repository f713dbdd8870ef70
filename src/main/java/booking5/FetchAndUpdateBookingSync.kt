package booking5

import app.booking.repository.BookingRepository
import booking2.BookingLookupResult
import java.util.Locale
import repository.ElreVioRepository
import result.Outcome

/**
 *
 * Read the current booking from [ElreVioRepository]
 * When it has an id, fetch it from [BookingRepository], record it and return the fetched booking.
 * Returns [BookingLookupResult.NoBooking] when the booking could not be read or fetched.
 */
class FetchAndUpdateBookingSync(
    private val bookingApi: BookingRepository,
    private val bookingStore: ElreVioRepository,
) : BookingUpdater {

    override suspend fun fetchAndUpdate(): BookingLookupResult {
        val bookingFromDataStore = when (val result = bookingStore.observeFields()) {
            is Outcome.SuccessOutcome -> {
                val bookingId = result.data.id
                if (bookingId != null) {
                    val locale = Locale.getDefault()
                    val language = locale.language
                    val bookingFromApi = bookingApi.getBookingStatus(bookingId, language)

                    when (bookingFromApi) {
                        is Outcome.SuccessOutcome -> {
                            bookingStore.submitField(bookingFromApi.data)
                            BookingLookupResult.PlacedBooking(bookingFromApi.data)
                        }
                        is Outcome.ErrorOutcome -> {
                            BookingLookupResult.NoBooking
                        }
                    }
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
}
