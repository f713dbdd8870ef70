/*
 * Serves the most recent unrated booking for a rating prompt unless it was already seen. write
 * records a booking id under a fixed key. read fetches the unrated booking and returns it only
 * when its id differs from the recorded one; otherwise it gives an error with a reason.
 */
package app.rating2

import app.booking.unrated.FetchUnratedBookingUseCase
import app.error.AppError
import data.store.DataStore
import domain.Booking2
import preferences.KeyValueStore
import result.Outcome

class RequestUnratedBookingUseCase(
    private val storage: KeyValueStore,
    fetchUnratedBookingUseCase: FetchUnratedBookingUseCase
) : DataStore<Booking2> {

    private val bookingRepository: FetchUnratedBookingUseCase = fetchUnratedBookingUseCase

    override suspend fun write(value: Booking2) {
        // A booking without an id leaves the stored value unchanged.
        value.id?.let { storage.putString("LAST_SEEN_RATING_BOOKING_ID", it, null) }
    }

    @SuppressWarnings("ReturnCount")
    override suspend fun read(): Outcome<Booking2> {
        return when (val result = bookingRepository.fetch()) {
            is Outcome.SuccessOutcome -> {
                val data = result.data
                val bookingId = data.id
                if (bookingId != null) {
                    // A missing stored id counts as not seen yet
                    val shouldBeRated = when (val outcome = storage.getString("LAST_SEEN_RATING_BOOKING_ID", null)) {
                        is Outcome.SuccessOutcome -> outcome.data != bookingId
                        is Outcome.ErrorOutcome -> true
                    }
                    // For example, stored "B1" and fetched "B1" give the error, while fetched "B2"
                    // returns the booking.
                    if (shouldBeRated) {
                        Outcome.SuccessOutcome(data)
                    } else {
                        Outcome.ErrorOutcome(
                            AppError("Should not show prompt.")
                        )
                    }
                } else {
                    Outcome.ErrorOutcome(AppError("Missing booking id."))
                }
            }
            is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(AppError("Error fetching bookings."))
        }
    }

}
