/*
 * Attaches validated flight info to the current booking, but only while that booking is not
 * placed. The booking is looked up first. A not-placed booking's flight info is then validated,
 * set on the booking in place, and the booking is passed to the loader, whose Result is returned.
 */
package app.flightinfo

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.flight.DomainFlightInfo
import app.flow.Loader
import app.flow.DelegatingLoader as LoaderImpl
import booking2.BookingLookupResult
import result.Result.ErrorResult
import result.Result
import app.flight.FlightNumberValidator as ComposeNodeSetter

class SaveNotPlacedBookingFlightInfoUseCase(bookingRepository: CurrentInMemoryBookingUseCaseImpl, bookingSaver: LoaderImpl, private val flightInfoValidator: ComposeNodeSetter) :
    SaveFlightInfo {

    private val bookingRepository: CurrentBookingUseCase = bookingRepository
    private val bookingSaver: Loader = bookingSaver

    override suspend fun save(flightInfo: DomainFlightInfo): Result {

        val bookingLookupResult = bookingRepository.fetchCurrentBooking()

        if (bookingLookupResult is BookingLookupResult.NotPlacedBooking) {

            // Validation runs only after the lookup matches. Invalid input on any other lookup
            // result therefore gets the generic error below, not this one.
            return if (flightInfoValidator.isValid(flightInfo)) {

                val notPlacedBooking = bookingLookupResult.domainBooking

                notPlacedBooking.flightInfo = flightInfo

                bookingSaver.load(notPlacedBooking)

            } else {
                ErrorResult(AppError(message = "Incomplete or invalid Flight Info"))
            }
        }

        // Reached for every lookup result other than a not-placed booking.
        return ErrorResult(AppError(message = "Unable to save flight info for current booking."))
    }
}
