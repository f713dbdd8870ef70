/*
 * Sets delivery info on the current booking and passes the booking to a loader, returning the
 * loader's result. Checks run in order: a null argument fails first, then any lookup result other
 * than NotPlacedBooking fails. The booking is changed only after both checks pass.
 */
package deliveryinfo

import app.booking3.CurrentBookingUseCase
import app.booking3.CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.flow.DelegatingLoader
import app.flow.Loader
import booking2.BookingLookupResult.NotPlacedBooking
import domain.DomainDeliveryInfo
import result.Result
import result.Result.ErrorResult

class SaveCurrentDeliveryInfoUseCase(currentBookingUseCase: CurrentInMemoryBookingUseCaseImpl, loader: DelegatingLoader) : SaveDeliveryInfoUseCase {
    private val repository: CurrentBookingUseCase = currentBookingUseCase
    private val bookingRepository: Loader = loader

    override suspend fun save(deliveryInfo: DomainDeliveryInfo?): Result<Unit?> {
        if (deliveryInfo == null) {
            return ErrorResult(AppError("Missing delivery info to save"))
        }

        val bookingLookupResult = repository.fetchCurrentBooking()
        if (bookingLookupResult !is NotPlacedBooking) {
            return ErrorResult(AppError("Failed to fetch not placed booking to update"))
        }

        val bookingToUpdate = bookingLookupResult.domainBooking
        // The booking returned by the lookup is mutated directly, and that same object is what
        // gets handed to load.
        bookingToUpdate.deliveryInfo = deliveryInfo
        return bookingRepository.load(bookingToUpdate)
    }
}
