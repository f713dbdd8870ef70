package app.coupon3

import app.coupon.CouponApi
import com.belronex.core.data.model.coupon.CouponRequestBody

class CouponRepositoryImpl(private val couponApi: CouponApi) : CouponRepository {
    override suspend fun applyCoupon(couponCode: String): Any? =
            couponApi.validateCoupon(CouponRequestBody(couponCode))
}
