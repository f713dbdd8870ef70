package app.booking.offer

import kotlinx.coroutines.CoroutineScope

/** Coroutine block: the offer reads the coupon chosen for the booking (fetchCoupon). */
class FetchCouponSuspend(private val viewModel: OfferViewModelImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchCoupon()
    }
}
