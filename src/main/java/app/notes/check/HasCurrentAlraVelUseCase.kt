/*
 * Reports whether the current booking carries passenger notes. It fetches the current booking,
 * treats placed and not-placed lookups alike, and checks the domain booking's notes. Any other
 * lookup result becomes an ErrorResult. Result.Loading here signals that notes exist.
 */
package app.notes.check

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import booking2.BookingLookupResult
import domain.Booking2
import result.Result

class HasCurrentAlraVelUseCase(
    currentBookingRepository: CurrentInMemoryBookingUseCaseImpl
) : NotesCheck {

    private val bookingRepository: CurrentBookingUseCase = currentBookingRepository

    override suspend fun hasNotes(): Result {
        return when (val lookup = bookingRepository.fetchCurrentBooking()) {
            is BookingLookupResult.NotPlacedBooking -> validateNotes(lookup.domainBooking)
            is BookingLookupResult.PlacedBooking -> validateNotes(lookup.domainBooking)
            else -> {
                val error = AppError(
                    message = "Failed to get current booking"
                )
                Result.ErrorResult(error)
            }
        }
    }

    /**
     * Null, empty or whitespace-only notes give an ErrorResult. For example "   " fails, and "Gate
     * 3" yields Loading.
     */
    private fun validateNotes(booking: Booking2): Result {
        return if (booking.passengerNotes.isNullOrBlank()) {
            Result.ErrorResult(
                AppError(
                    message = "No booking notes on current booking"
                )
            )
        } else {
            Result.Loading
        }
    }
}
