/*
 * Retrofit GET for the caller's recent addresses; max limits the count, and Retrofit omits it when
 * null.
 */
package recents

import com.belronex.core.data.model.recents.RecentAddress
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface RecentsApi {

    @GET("/v1/recents/me")
    suspend fun fetchRecents(
        @Query("max") max: Int?
    ): Response<List<RecentAddress>>
}
