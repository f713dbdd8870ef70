/*
 * Declares the Retrofit endpoint that posts a fare request and returns the raw HTTP response,
 * which FareNetworkDataSource then unwraps into a domain Fare.
 */
package app.fare

import com.belronex.core.data.model.fare.FareResponse
import com.belronex.core.data.model.fare.FetchFareRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Network service for fares.
 */
interface FareApi {
    /**
     * Retrofit leaves out a null paymentMethodType and sends one couponIds[] parameter for each
     * list element, so an empty list adds no coupon parameters.
     */
    @POST("/v2/fare")
    suspend fun fetchFare(
        @Query("corporationId") corporationId: String,
        @Query("paymentMethodType") paymentMethodType: String?,
        @Query("couponIds[]") couponIds: List<String>,
        @Body fetchFareRequestBody: FetchFareRequestBody
    ): Response<FareResponse>
}
