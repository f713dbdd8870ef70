/*
 * Fetches the user's coupon, stores it as the applied coupon and posts whether one exists. An
 * error outcome stores null and posts false.
 */
package app.booking.offer

import coupon3.DomainCoupon
import result.Outcome

suspend fun OfferViewModelImpl.fetchCoupon() {
    val coupon = when (val couponOutcome = userUseCase.getCoupon()) {
        is Outcome.SuccessOutcome -> couponOutcome.data as DomainCoupon
        is Outcome.ErrorOutcome -> null
    }
    appliedCoupon = coupon
    promoSelectedLiveData.postValue(coupon != null)
}
