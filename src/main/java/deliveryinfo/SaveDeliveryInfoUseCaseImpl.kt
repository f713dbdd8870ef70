package deliveryinfo

import app.booking3.CurrentBookingUseCase
import app.error.AppError
import app.flow.Loader
import booking2.BookingLookupResult
import domain.DomainDeliveryInfo
import result.Result

/**
 * Puts the delivery's customer name and order reference on the current (not placed) booking, which the booking
 * request then carries (its delivery reference).
 */
class SaveDeliveryInfoUseCaseImpl(
    private val bookingRepository: CurrentBookingUseCase,
    private val bookingUpdater: Loader
) {
    suspend fun save(deliveryInfo: DomainDeliveryInfo?): Result {
        val current = bookingRepository.fetchCurrentBooking()
        if (current !is BookingLookupResult.NotPlacedBooking) return Result.ErrorResult(AppError("No booking to deliver"))
        return bookingUpdater.load(current.domainBooking.copy(deliveryInfo = deliveryInfo))
    }
}
