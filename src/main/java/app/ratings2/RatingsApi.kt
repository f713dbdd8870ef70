/*
 * Retrofit interface for posting a booking rating and fetching rating feedback options, both
 * suspending and returning raw Responses for callers to inspect.
 */
package app.ratings2

import com.belronex.core.data.model.ratings.CreateRatingRequestBody
import com.belronex.core.data.model.ratings.RatingFeedback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RatingsApi {

    /**
     * Response carries Void, so callers judge success only by status.
     */
    @POST("/v1/ratings/bookings/{bookingId}")
    suspend fun createBookingRating(
            @Path("bookingId") bookingId: String,
            @Body body: CreateRatingRequestBody): Response<Void>

    /**
     * Query parameter order is lang, then fleetId.
     */
    @GET("/v1/feedbacks")
    suspend fun fetchRatingFeedbacks(
            @Query("lang") lang: String,
            @Query("fleetId") fleetId: String
    ): Response<List<RatingFeedback>>
}
