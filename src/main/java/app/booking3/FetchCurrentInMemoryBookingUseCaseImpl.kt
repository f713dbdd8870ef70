package app.booking3

import booking2.BookingLookupResult
import repository.CurrentBookingRepository
import result.Outcome

class FetchCurrentInMemoryBookingUseCaseImpl(
    private val bookingRepository: CurrentBookingRepository
) : CurrentBookingUseCase {

    // TODO: Consider what errors we need to return to the UI so that we can display a helpful message to the user.
    override suspend fun getCurrentBookingFromMemory(): BookingLookupResult {
        val currentBookingResult = bookingRepository.getCurrentBooking()
        return when (currentBookingResult) {
            // TODO: discuss what to return on errors
            is Outcome.ErrorOutcome -> {
                BookingLookupResult.NoBooking
            }

            is Outcome.SuccessOutcome -> {
                val booking = currentBookingResult.data
                when (booking.isPlaced) {
                    false -> BookingLookupResult.NotPlacedBooking(booking)
                    true -> BookingLookupResult.PlacedBooking(booking)
                }
            }
        }
    }
}
