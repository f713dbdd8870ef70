/*
 * Saves an offer onto the current booking, but only while that booking has not been placed yet. It
 * looks the booking up through the in-memory use case, sets the offer on the returned booking
 * object in place, and passes that object to the loader, whose Result becomes the answer. A placed
 * booking and every other lookup outcome are logged with this class's tag and become an
 * ErrorResult instead.
 */
package app.booking.offer2

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.flow.DelegatingLoader
import app.flow.Loader
import app.logging.AppLogger
import app.support.BookingLogHelper.tagFor
import booking2.BookingLookupResult
import domain.DomainOffer
import result.Result

class SaveNotPlacedOfferUseCase(repository: CurrentInMemoryBookingUseCaseImpl,
                                bookingUpdater: DelegatingLoader): SaveOfferUseCase {
    /**
     * The concrete implementation is stored as the interface, so only CurrentBookingUseCase
     * members are reached through it.
     */
    private val repository: CurrentBookingUseCase = repository
    private val bookingUpdater: Loader = bookingUpdater

    override suspend fun saveOffer(offer: DomainOffer?): Result {
        return when (val currentBookingResult = repository.fetchCurrentBooking()) {
            is BookingLookupResult.NotPlacedBooking -> {
                currentBookingResult.domainBooking.apply {
                    // A null offer is assigned as is, so the booking then goes to the loader with
                    // no offer set.
                    this.offer = offer
                }.run {
                    bookingUpdater.load(this)
                }
            }
            is BookingLookupResult.PlacedBooking -> {
                AppLogger.errorWithException(
                    tagFor(this),
                    "Unable to save offer for placed booking"
                )
                Result.ErrorResult(
                    AppError(
                        "Unable to save offer for placed booking"
                    )
                )
            }
            else -> {
                AppLogger.errorWithException(
                    tagFor(this),
                    "Unable to fetch current booking offer"
                )
                Result.ErrorResult(AppError("Unable to fetch current booking offer"))
            }
        }
    }
}
