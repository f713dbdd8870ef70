/*
 * Contract for coupon operations; each suspends and returns an Outcome wrapping a list of
 * DomainCoupon.
 */
package app.coupon

import com.belronex.core.data.model.coupon.CouponRequestBody
import coupon3.DomainCoupon
import result.Outcome

interface CouponRepository {

    suspend fun validateCoupon(requestBody: CouponRequestBody): Outcome<List<DomainCoupon>>

    suspend fun cancelCoupon(
        limit: Int,
        status: String,
        offerId: String?
    ): Outcome<List<DomainCoupon>>

}
