/*
 * Stores trimmed passenger notes on the current booking and hands the booking to a Loader. Input
 * must pass three checks in order: not null, accepted by the validator after trimming, and a
 * current booking that is not yet placed. Each failure returns ErrorResult with a null error. The
 * looked-up booking is mutated, and the loader's Result is returned unchanged.
 */
package app.notes.save

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.flow.DelegatingLoader
import app.flow.Loader
import app.validation.TextValidator
import booking2.BookingLookupResult
import fees.validation.InputValidator
import result.Result

class SaveAlraVelUseCaseImpl(
    textValidator: TextValidator,
    currentBookingRepository: CurrentInMemoryBookingUseCaseImpl,
    delegatingLoader: DelegatingLoader
) : SaveNotes {

    private val notesApi: InputValidator = textValidator
    private val bookingRepository: CurrentBookingUseCase = currentBookingRepository
    private val bookingUpdater: Loader = delegatingLoader

    override suspend fun save(notes: String?): Result {
        if (notes == null) return Result.ErrorResult(null)

        val cleanNotes = notes.trim()

        // The validator sees the trimmed text, so "  hi  " is both checked and stored as "hi".
        if (!notesApi.isValid(cleanNotes)) return Result.ErrorResult(null)

        val lookup = bookingRepository.fetchCurrentBooking()
        // Placed bookings and failed lookups are both rejected. Only a not-placed booking gets the
        // notes.
        if (lookup !is BookingLookupResult.NotPlacedBooking) {
            return Result.ErrorResult(null)
        }

        val booking = lookup.domainBooking
        booking.passengerNotes = cleanNotes

        return bookingUpdater.load(booking)
    }
}
