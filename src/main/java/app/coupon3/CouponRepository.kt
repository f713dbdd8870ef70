package app.coupon3

interface CouponRepository {
    suspend fun applyCoupon(couponCode: String): Any?
}
