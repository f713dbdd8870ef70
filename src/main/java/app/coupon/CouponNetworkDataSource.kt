package app.coupon

import app.error.AppError
import app.support.BookingLogHelper.toAppError
import app.util2.ApiHolder
import app.util2.NetworkResult
import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.coupon.CouponRequestBody
import coupon3.DomainCoupon
import result.Outcome

/**
 * The coupon API ([CouponRepository], which CouponRepositoryImpl calls as CouponApi) over the passenger API:
 * a code is added to the user's coupons, and the user's coupons are listed by status (and offer).
 */
class CouponNetworkDataSource(private val apiProvider: ApiHolder<CouponService>) : CouponRepository {

    override suspend fun validateCoupon(requestBody: CouponRequestBody): Outcome<List<DomainCoupon>> =
        apiProvider.call { apiProvider.api.addCoupon(requestBody) }.toDomainCoupons()

    override suspend fun cancelCoupon(limit: Int, status: String, offerId: String?): Outcome<List<DomainCoupon>> =
        apiProvider.call { apiProvider.api.getCoupons(limit, status, offerId) }.toDomainCoupons()

    private fun NetworkResult<List<Coupon>>.toDomainCoupons(): Outcome<List<DomainCoupon>> = when (this) {
        is NetworkResult.NetworkSuccess -> Outcome.SuccessOutcome(data.orEmpty().mapNotNull { it.toDomainCoupon() })
        is NetworkResult.NetworkError -> Outcome.ErrorOutcome(error.toAppError())
        else -> Outcome.ErrorOutcome(AppError("network error - unable to reach the coupons"))
    }
}
