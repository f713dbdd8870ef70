/*
 * Reads the current booking and takes its flight info, whether or not the booking is placed; with
 * no booking there is nothing to take.
 */
package app.flight.usecase

import app.booking3.CurrentBookingUseCase
import app.error.AppError
import app.flight.DomainFlightInfo
import booking2.BookingLookupResult
import result.Outcome

class BookingFlightInfoUseCaseImpl(
    private val flightInfoRepository: CurrentBookingUseCase,
) : BookingFlightInfoUseCase {

    override suspend fun fetchFlightInfo(): Outcome<DomainFlightInfo> {
        return when (val booking = flightInfoRepository.fetchCurrentBooking()) {
            is BookingLookupResult.NotPlacedBooking -> booking.domainBooking.flightInfo
            is BookingLookupResult.PlacedBooking -> booking.domainBooking.flightInfo
            is BookingLookupResult.NoBooking -> null
        }.let {
            // Any null here, including the NoBooking case, becomes an ErrorOutcome instead of a
            // success.
            if (it != null) Outcome.SuccessOutcome(it)
            else Outcome.ErrorOutcome(error = AppError("No flight info available for current booking"))
        }
    }
}
