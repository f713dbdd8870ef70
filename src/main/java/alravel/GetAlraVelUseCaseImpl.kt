/*
 * Reads the passenger notes from the booking that the current-booking use case holds in memory,
 * and wraps them in an Outcome.
 */
package alravel

import app.booking3.CurrentBookingUseCase
import app.error.AppError
import booking2.BookingLookupResult
import result.Outcome

class GetAlraVelUseCaseImpl(
    private val repository: CurrentBookingUseCase
) : AlraVelUseCase {
    /**
     * Placed and not-placed bookings both give their notes, with null notes turned into an empty
     * string; no booking gives an error outcome.
     */
    override suspend fun getNotes() =
        when (val result = repository.getCurrentBookingFromMemory()) {
            is BookingLookupResult.NotPlacedBooking -> Outcome.SuccessOutcome(result.domainBooking.passengerNotes ?: "")
            is BookingLookupResult.PlacedBooking -> Outcome.SuccessOutcome(result.domainBooking.passengerNotes ?: "")
            is BookingLookupResult.NoBooking -> Outcome.ErrorOutcome(AppError("Current booking not found"))
        }
}
