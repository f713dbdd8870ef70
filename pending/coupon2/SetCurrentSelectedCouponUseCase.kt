package coupon2

import coupon3.DomainCoupon
import domain.Booking2
import result.Result

interface SetCurrentSelectedCouponUseCase {
    suspend fun setCurrentSelectedCoupon(coupon: DomainCoupon?): Result<Booking2>
}
