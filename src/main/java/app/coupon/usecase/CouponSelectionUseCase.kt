/*
 * Contract for fetching coupons paired into a Route2, wrapped in Outcome.
 */
package app.coupon.usecase

import coupon3.DomainCoupon
import result.Outcome
import selection.Route2

interface CouponSelectionUseCase {
    suspend fun fetchCoupons(): Outcome<Route2<DomainCoupon>>
}
