/*
 * Swaps one via address of the current placed booking for the given address, matched by id. save
 * looks up the booking, finds the first via entry with the same id, stores a copied list with that
 * slot replaced, and then returns the loader's Result for the changed booking. A missing via list,
 * an id with no match or a null address returns an error, and the booking stays unchanged.
 */
package address

import app.booking3.CurrentBookingUseCase
import app.booking3.CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.flow.DelegatingLoader
import app.flow.Loader
import booking2.BookingLookupResult
import com.belronex.core.domain.model.address.DomainAddress
import result.Result

/**
 * Replaces the via address with the same id, for a placed booking.
 */
class PlacedViaAddressSaver(
    currentBookingRepository: CurrentInMemoryBookingUseCaseImpl,
    bookingUpdater: DelegatingLoader
) : AddressSaver {

    private val currentBookingRepository: CurrentBookingUseCase = currentBookingRepository
    private val bookingUpdater: Loader = bookingUpdater

    override suspend fun save(address: DomainAddress?): Result {
        return when (val currentBookingOutcome = currentBookingRepository.fetchCurrentBooking()) {
            is BookingLookupResult.PlacedBooking -> {
                val booking = currentBookingOutcome.domainBooking
                val via = booking.viaAddresses
                // A -1 from indexOfFirst becomes null. For example, vias with ids [a, b, c] and an
                // address with id b give index 1.
                val index = via?.indexOfFirst { it.id == address?.id }?.takeIf { it != -1 }
                if (via == null || index == null || address == null) {
                    Result.ErrorResult(AppError(message = "Unable to save via"))
                } else {
                    // Only the matched slot is replaced, so the length and order of the other vias
                    // stay the same.
                    booking.viaAddresses = via.toMutableList().apply { set(index, address) }
                    bookingUpdater.load(booking)
                }
            }
            is BookingLookupResult.NotPlacedBooking,
            is BookingLookupResult.NoBooking -> {
                Result.ErrorResult(AppError(message = "Unable to fetch current booking"))
            }
        }
    }
}
