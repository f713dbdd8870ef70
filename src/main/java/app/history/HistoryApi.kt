/*
 * Retrofit suspend endpoints fetch the current user's paged booking history and one booking's
 * details, returning raw Response so HTTP errors arrive as values, not exceptions.
 */
package app.history

import com.belronex.core.data.model.history.HistoryDetailsResponse
import com.belronex.core.data.model.history.HistoryResponseItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HistoryApi {
    /**
     * Retrofit sends each filter item as its own repeated filter[] query parameter; an empty list
     * adds none.
     */
    @GET("v2/history/me")
    suspend fun getHistory(
        @Query("page") page: Int,
        @Query("filter[]") filter: List<String>,
        @Query("maxPerPage") maxPerPage: Int,
        @Query("sort") sort: String,
        @Query("completedAtStart") completedAtStart: String,
        @Query("lang") lang: String
    ): Response<List<HistoryResponseItem>>

    /**
     * bookingId is URL-encoded into the v3 path, while the list endpoint uses v2.
     */
    @GET("v3/history/details/{bookingId}")
    suspend fun getBookingDetails(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String
    ): Response<HistoryDetailsResponse>
}
