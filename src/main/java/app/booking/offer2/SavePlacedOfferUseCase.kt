/*
 * Counterpart for placed bookings: it fetches the current booking and, only when it is placed,
 * sets the offer on it in place and hands it to the loader, returning the loader's Result.
 */
package app.booking.offer2

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.flow.DelegatingLoader
import app.flow.Loader
import booking2.BookingLookupResult
import domain.DomainOffer
import result.Result

class SavePlacedOfferUseCase(repository: CurrentInMemoryBookingUseCaseImpl,
                             bookingUpdater: DelegatingLoader): SaveOfferUseCase {
    private val repository: CurrentBookingUseCase = repository
    private val bookingUpdater: Loader = bookingUpdater

    override suspend fun saveOffer(offer: DomainOffer?): Result {
        return when (val currentBookingResult = repository.fetchCurrentBooking()) {
            is BookingLookupResult.PlacedBooking -> {
                currentBookingResult.domainBooking.apply {
                    this.offer = offer
                }.run {
                    bookingUpdater.load(this)
                }
            }
            else -> {
                // No booking and an unplaced booking both end here, with no logging and the same
                // message, unlike the not-placed variant.
                Result.ErrorResult(AppError("Unable to fetch current booking offer"))
            }
        }
    }
}
