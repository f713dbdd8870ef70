/*
 * Retrofit definition of the coverage lookup: a GET to v1/coverage with latitude and longitude
 * query parameters.
 */
package app.coverage2

import com.belronex.core.data.model.CoverageResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface CoverageApi {
    @GET("v1/coverage")
    suspend fun getCoverage(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Response<CoverageResponse>
}
