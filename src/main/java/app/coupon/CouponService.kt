/*
 * Retrofit endpoints for the user's coupons on one path: POST adds a coupon from the request body,
 * and GET lists coupons by limit, status and offer.
 */
package app.coupon

import com.belronex.core.data.model.coupon.Coupon
import com.belronex.core.data.model.coupon.CouponRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CouponService {
    @POST("v1/coupons/me")
    suspend fun addCoupon(@Body requestBody: CouponRequestBody): Response<List<Coupon>>

    /**
     * A null offerId is left out of the query string, because Retrofit skips null query values.
     */
    @GET("v1/coupons/me")
    suspend fun getCoupons(
        @Query("limit") limit: Int,
        @Query("status") status: String,
        @Query("offerId") offerId: String?
    ): Response<List<Coupon>>
}
