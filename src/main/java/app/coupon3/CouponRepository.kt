/*
 * Contract for applying a coupon code, yielding the matching domain coupons or an error.
 */
package app.coupon3

import coupon3.DomainCoupon
import result.Outcome

interface CouponRepository {
    suspend fun applyCoupon(couponCode: String): Outcome<List<DomainCoupon>>
}
