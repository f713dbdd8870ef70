/*
 * Writes an ETA onto the in-memory booking that has not been placed yet, then hands the changed
 * booking to a loader whose result becomes the save result. A placed booking, or no booking at
 * all, is refused with an error.
 */
package app.booking.eta

import booking2.BookingLookupResult
import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.events.DomainEta
import app.flow.DelegatingLoader
import app.flow.Loader
import result.Result

class SaveCurrentBookingEtaUseCase(
    currentBooking: CurrentInMemoryBookingUseCaseImpl,
    delegatingLoader: DelegatingLoader
): SaveBookingEtaUseCaseContract {

    private val repository: CurrentBookingUseCase = currentBooking

    private val sender: Loader = delegatingLoader

    override suspend fun save(etaMinutes: Int?): Result {
            // The when is an expression with no else, so the three cases below must cover every
            // lookup result.
            return when (val currentBookingResult = repository.fetchCurrentBooking()) {
                is BookingLookupResult.NotPlacedBooking -> {
                    // Changes the fetched booking in place: 7 becomes DomainEta(7), and null
                    // clears pickupEta instead of keeping the old value.
                    val domainBooking = currentBookingResult.domainBooking.apply {
                        this.pickupEta = etaMinutes?.let { DomainEta(it) }
                    }

                    // The loader's Result is returned directly, so a failure while loading reaches
                    // the caller unchanged.
                    sender.load(domainBooking)
                }
                is BookingLookupResult.PlacedBooking,
                is BookingLookupResult.NoBooking -> {
                    // Placed and missing bookings share one error, so callers cannot tell them
                    // apart from the Result alone.
                    result.Result.ErrorResult(
                        AppError("Unable to fetch current booking.")
                    )
                }
            }
    }
}
