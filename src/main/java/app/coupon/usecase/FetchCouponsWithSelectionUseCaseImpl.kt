/*
 * Combines the active coupon list with the coupon selected on the current booking into a Route2 of
 * the selected coupon and the list. The coupon fetch runs first and returns early on failure, so
 * the booking is read only after the coupons succeed.
 */
package app.coupon.usecase

import app.booking3.CurrentBookingUseCase
import app.error.AppError
import booking2.BookingLookupResult
import coupon3.DomainCoupon
import result.Outcome
import selection.Route2

class FetchCouponsWithSelectionUseCaseImpl(
    private val activeCoupons: ActiveCouponsUseCase,
    private val selectionRepository: CurrentBookingUseCase
) : CouponSelectionUseCase {

    override suspend fun fetchCoupons(): Outcome<Route2<DomainCoupon>> {
        val allCoupons = activeCoupons.fetchCoupons()
        // Any non-success is replaced with a generic AppError, so the underlying cause is not
        // passed on.
        if (allCoupons !is Outcome.SuccessOutcome) {
            return Outcome.ErrorOutcome(AppError("Unable to fetch coupons"))
        }

        val selectedCouponResult = getSelectionResult()
        return when (selectedCouponResult) {
            is Outcome.SuccessOutcome -> Outcome.SuccessOutcome(
                Route2(
                    selectedCouponResult.data,
                    allCoupons.data
                )
            )
            is Outcome.ErrorOutcome -> selectedCouponResult
        }
    }

    /**
     * Both booking states give a success even when selectedCoupon is null, so a booking without a
     * selection still produces a Route2; only NoBooking fails.
     */
    private suspend fun getSelectionResult(): Outcome<DomainCoupon?> {
        return when (val result = selectionRepository.fetchCurrentBooking()) {
            is BookingLookupResult.NotPlacedBooking -> Outcome.SuccessOutcome(result.domainBooking.selectedCoupon)
            is BookingLookupResult.PlacedBooking -> Outcome.SuccessOutcome(result.domainBooking.selectedCoupon)
            is BookingLookupResult.NoBooking -> Outcome.ErrorOutcome(AppError("Unable to fetch current booking"))
        }
    }
}
