/*
 * Looks up the current booking and turns its coupon into an Outcome. The result is a
 * SuccessOutcome holding the coupon when the booking has one, and an ErrorOutcome otherwise.
 */
package app.coupon2

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import booking2.BookingLookupResult
import coupon3.DomainCoupon
import result.Outcome

class GetBookingCouponUseCase(
    couponRepository: CurrentInMemoryBookingUseCaseImpl
) : BookingCouponSource {

    /**
     * The constructor takes the concrete implementation, but it is kept as CurrentBookingUseCase,
     * so only that type's members are used here.
     */
    private val couponRepository: CurrentBookingUseCase = couponRepository

    override suspend fun getCoupon(): Outcome<DomainCoupon> {
        // The when has no else branch, so a new BookingLookupResult case needs its own branch;
        // placed and not-placed bookings are handled alike.
        return when (val bookingResult = couponRepository.fetchCurrentBooking()) {
            is BookingLookupResult.NotPlacedBooking -> {
                bookingResult.domainBooking.coupon?.let {
                    Outcome.SuccessOutcome(it)
                } ?: Outcome.ErrorOutcome(AppError("No coupon available for current booking"))
            }
            is BookingLookupResult.PlacedBooking -> {
                bookingResult.domainBooking.coupon?.let {
                    Outcome.SuccessOutcome(it)
                } ?: Outcome.ErrorOutcome(AppError("No coupon available for current booking"))
            }
            is BookingLookupResult.NoBooking -> Outcome.ErrorOutcome(AppError("No coupon available for current booking"))
        }
    }
}
