/*
 * Reads the current booking and takes its offer, whether or not the booking is placed. It then
 * asks the repository's cancelCoupon for coupons with that offer's id. A missing booking or a
 * missing offer each return an ErrorOutcome without calling the repository.
 */
package app.coupon.usecase

import app.booking3.CurrentBookingUseCase
import app.coupon.CouponRepository
import booking2.BookingLookupResult
import coupon3.DomainCoupon
import domain.DomainOffer
import app.error.AppError
import result.Outcome

/**
 * Looks up the current booking's offer and fetches coupons for that offer only.
 */
class FetchActiveCouponsForCurrentOfferUseCase(
    private val repository: CouponRepository,
    private val currentBookingSource: CurrentBookingUseCase
) : ActiveCouponsUseCase {

    override suspend fun fetchCoupons(): Outcome<List<DomainCoupon>> {
        val booking = currentBookingSource.fetchCurrentBooking()
        return when (booking) {
            is BookingLookupResult.NotPlacedBooking -> fetchCouponsForOffer(booking.domainBooking.offer)
            is BookingLookupResult.PlacedBooking -> fetchCouponsForOffer(booking.domainBooking.offer)
            is BookingLookupResult.NoBooking -> Outcome.ErrorOutcome(
                AppError("No current booking found")
            )
        }
    }

    /**
     * A null offer is rejected here, so this path never calls the repository with a null offerId.
     */
    private suspend fun fetchCouponsForOffer(offer: DomainOffer?): Outcome<List<DomainCoupon>> =
        if (offer == null) {
            Outcome.ErrorOutcome(AppError("Could not fetch coupons for missing offer id"))
        } else {
            // Passes 10 and "active" unchanged; only offerId differs from
            // FetchActiveCouponsUseCase.
            repository.cancelCoupon(10, "active", offerId = offer.id)
        }
}
