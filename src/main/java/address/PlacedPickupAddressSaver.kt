/*
 * Sets the pickup of the current booking, but only when that booking is already placed. save looks
 * up the current booking, writes the given address into its pickupAddress and passes the changed
 * booking to the loader, returning the loader's Result unchanged. Any other lookup outcome returns
 * an error, and no booking is changed.
 */
package address

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.flow.DelegatingLoader
import app.flow.Loader
import booking2.BookingLookupResult
import com.belronex.core.domain.model.address.DomainAddress
import result.Result

/**
 * Saves an address as the new pickup, for a placed booking.
 */
class PlacedPickupAddressSaver(
    currentBookingRepository: CurrentInMemoryBookingUseCaseImpl,
    bookingUpdater: DelegatingLoader
) : AddressSaver {

    private val currentBookingRepository: CurrentBookingUseCase = currentBookingRepository
    private val bookingUpdater: Loader = bookingUpdater

    override suspend fun save(address: DomainAddress?): Result {
        return when (val currentBookingOutcome = currentBookingRepository.fetchCurrentBooking()) {
            is BookingLookupResult.PlacedBooking -> {
                val booking = currentBookingOutcome.domainBooking
                // A null address is stored as it is, so the pickup becomes null.
                booking.pickupAddress = address
                bookingUpdater.load(booking)
            }
            else -> {
                Result.ErrorResult(AppError(message = "Unable to fetch current booking"))
            }
        }
    }
}
