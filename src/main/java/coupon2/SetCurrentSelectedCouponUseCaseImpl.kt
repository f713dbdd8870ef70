/*
 * Applies a coupon to the booking that is being built. It fetches the current booking, changes its
 * coupon field in place when the booking has not been placed, and hands it to the loader. The
 * loader's Result is returned as it is. Any other lookup outcome returns an error result and the
 * booking stays unchanged.
 */
package coupon2

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.error.AppError as PropagatingError
import app.flow.DelegatingLoader
import app.flow.Loader
import booking2.BookingLookupResult
import coupon3.DomainCoupon
import domain.Booking2
import result.Result

class SetCurrentSelectedCouponUseCaseImpl(
    bookingRepository: CurrentInMemoryBookingUseCaseImpl,
    saveBookingUseCase: DelegatingLoader,
) : SetCurrentSelectedCouponUseCase {
    /**
     * The constructor arguments are kept under their interface types, so only fetchCurrentBooking
     * and load are used here.
     */
    private val bookingRepository: CurrentBookingUseCase = bookingRepository
    private val saveBookingUseCase: Loader = saveBookingUseCase

    override suspend fun setCurrentSelectedCoupon(coupon: DomainCoupon?): Result {
        val bookingRepositoryResult = bookingRepository.fetchCurrentBooking()
        return when (bookingRepositoryResult) {
            is BookingLookupResult.NotPlacedBooking -> {
                val booking: Booking2 = bookingRepositoryResult.domainBooking
                // A null coupon clears any coupon already set.
                booking.coupon = coupon
                saveBookingUseCase.load(booking)
            }
            else -> {
                // Placed bookings and every other lookup case fall through to here.
                Result.ErrorResult(PropagatingError("Can only set a coupon on a NotPlacedBooking"))
            }
        }
    }
}
