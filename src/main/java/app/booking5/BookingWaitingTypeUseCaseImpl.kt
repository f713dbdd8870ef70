/*
 * Reads the current booking through CurrentBookingUseCase and takes its passenger waiting-time
 * type. A placed or not-placed booking supplies the type from its domain booking, and no booking
 * gives none. A missing type ends as an error Outcome instead of a success.
 */
package app.booking5

import app.booking3.CurrentBookingUseCase
import app.error.AppError
import booking2.BookingLookupResult
import domain.TipLoadResult as WaitingType
import result.Outcome

class BookingWaitingTypeUseCaseImpl(
    private val waitingTypeSource: CurrentBookingUseCase,
) : BookingWaitingTypeUseCase {

    override suspend fun getWaitingType(): Outcome<WaitingType> {
        val waitingType = when (val lookup = waitingTypeSource.fetchCurrentBooking()) {
            is BookingLookupResult.NotPlacedBooking -> lookup.domainBooking.passengerWaitingTimeType
            is BookingLookupResult.PlacedBooking -> lookup.domainBooking.passengerWaitingTimeType
            BookingLookupResult.NoBooking -> null
        }

        // A null here, from NoBooking or from a booking whose type is null, becomes the
        // ErrorOutcome.
        return waitingType
            ?.let { Outcome.SuccessOutcome(it) }
                ?: Outcome.ErrorOutcome(AppError("No waiting type available for current booking"))
    }
}
