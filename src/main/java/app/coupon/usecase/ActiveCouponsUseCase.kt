/*
 * Contract for suspending retrieval of coupons as an Outcome-wrapped list.
 */
package app.coupon.usecase

import coupon3.DomainCoupon
import result.Outcome

interface ActiveCouponsUseCase {
    suspend fun fetchCoupons(): Outcome<List<DomainCoupon>>
}
