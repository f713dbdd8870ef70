/*
 * Contract for loading the current booking's coupon as an Outcome.
 */
package app.coupon2

import coupon3.DomainCoupon
import result.Outcome

interface BookingCouponSource {
    suspend fun getCoupon(): Outcome<DomainCoupon>
}
