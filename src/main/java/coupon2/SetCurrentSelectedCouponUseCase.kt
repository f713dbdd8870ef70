/*
 * Sets or clears the coupon chosen for the current booking.
 */
package coupon2

import coupon3.DomainCoupon
import result.Result

interface SetCurrentSelectedCouponUseCase {
    suspend fun setCurrentSelectedCoupon(coupon: DomainCoupon?): Result
}
