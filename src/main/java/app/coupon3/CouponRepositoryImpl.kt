/*
 * Implements the coupon contract by wrapping the code in a request body and passing it to the
 * aliased API repository.
 */
package app.coupon3

import app.coupon.CouponRepository as CouponApi
import com.belronex.core.data.model.coupon.CouponRequestBody
import coupon3.DomainCoupon
import result.Outcome

class CouponRepositoryImpl(private val couponApi: CouponApi) : CouponRepository {
    /**
     * Returns the API outcome as is; nothing here maps or handles errors.
     */
    override suspend fun applyCoupon(couponCode: String): Outcome<List<DomainCoupon>> =
            couponApi.validateCoupon(CouponRequestBody(couponCode))
}
