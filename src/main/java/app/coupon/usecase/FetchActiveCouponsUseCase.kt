/*
 * Fetches coupons not scoped to any offer by calling the repository's cancelCoupon with 10,
 * "active" and a null offerId.
 */
package app.coupon.usecase

import app.coupon.CouponRepository
import coupon3.DomainCoupon
import result.Outcome

class FetchActiveCouponsUseCase(
    private val repository: CouponRepository
) : ActiveCouponsUseCase {
    override suspend fun fetchCoupons(): Outcome<List<DomainCoupon>> {
        return repository.cancelCoupon(10, "active", offerId = null)
    }
}
