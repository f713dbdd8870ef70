package app.coupon

import com.belronex.core.data.model.coupon.CouponRequestBody
import coupon3.DomainCoupon
import result.Outcome
import result.Result

interface CouponRepository {

    suspend fun validateCoupon(requestBody: CouponRequestBody): Outcome<List<DomainCoupon>>

    suspend fun cancelCoupon(
        couponId: Int,
        bookingReferenceId: String,
        bookingFleetId: String
    ): Result

}
