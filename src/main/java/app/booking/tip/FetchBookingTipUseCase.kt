/*
 * Reads the tip of the current in-memory booking through a config-style load. Only a placed
 * booking that carries a tip yields success, and every other case ends in an error outcome.
 */
package app.booking.tip

import booking2.BookingLookupResult
import app.booking3.CurrentBookingUseCase
import app.booking3.CurrentInMemoryBookingUseCaseImpl
import app.config3.ConfigLoader
import app.error.AppError
import app.tip4.Tip
import result.Outcome

class FetchBookingTipUseCase(
    currentBooking: CurrentInMemoryBookingUseCaseImpl
): ConfigLoader {

    private val currentBookingUseCase: CurrentBookingUseCase = currentBooking

    override suspend fun load(forceRefresh: Boolean): Outcome<Tip> {
        return when (val currentBookingResult = currentBookingUseCase.fetchCurrentBooking()) {
            is BookingLookupResult.PlacedBooking -> {
                // A placed booking whose tip is null still gives an error outcome, never a success
                // that holds null.
                currentBookingResult.domainBooking.tip
                    ?.let { Outcome.SuccessOutcome(it) }
                    ?: Outcome.ErrorOutcome(AppError("Failed to get current booking tip"))
            }
            is BookingLookupResult.NoBooking,
            is BookingLookupResult.NotPlacedBooking -> {
                // A booking not yet placed and no booking at all share this single error message.
                Outcome.ErrorOutcome(AppError("Booking is not yet placed, unable to get tip"))
            }
        }
    }
}
