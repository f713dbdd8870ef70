package app.booking3

import booking2.BookingLookupResult
import repository.ElreVioRepository
import result.Outcome

class FetchCurrentInMemoryBookingUseCaseImpl(
    private val bookingRepository: ElreVioRepository
) : CurrentBookingUseCase {

    // TODO: Consider what errors we need to return to the UI so that we can display a helpful message to the user.
    override suspend fun getCurrentBookingFromMemory(): BookingLookupResult {
        val currentBookingResult = bookingRepository.observeFields()
        return when (currentBookingResult) {
            // TODO: discuss what to return on errors
            is Outcome.ErrorOutcome -> {
                BookingLookupResult.NoBooking
            }

            is Outcome.SuccessOutcome -> {
                val booking = currentBookingResult.data
                when (booking.placement) {
                    null -> BookingLookupResult.NotPlacedBooking(booking)
                    else -> BookingLookupResult.PlacedBooking(booking)
                }
            }
        }
    }
}
