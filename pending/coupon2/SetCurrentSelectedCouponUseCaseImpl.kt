package coupon2

import app.booking3.CurrentBookingUseCase
import app.booking3.CurrentInMemoryBookingUseCaseImpl
import app.error.PropagatingError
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
    private val bookingRepository: CurrentBookingUseCase = bookingRepository
    private val saveBookingUseCase: Loader<Booking2> = saveBookingUseCase

    override suspend fun setCurrentSelectedCoupon(coupon: DomainCoupon?): Result<Booking2> {
        val bookingRepositoryResult = bookingRepository.fetchCurrentBooking()
        return when (bookingRepositoryResult) {
            is BookingLookupResult.NotPlacedBooking -> {
                val booking: Booking2 = bookingRepositoryResult.domainBooking
                booking.coupon = coupon
                saveBookingUseCase.save(booking)
            }
            else -> {
                Result.ErrorResult(PropagatingError("Can only set a coupon on a NotPlacedBooking"))
            }
        }
    }
}
