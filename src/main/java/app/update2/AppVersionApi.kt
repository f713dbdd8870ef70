/*
 * Retrofit declaration of the GET call that asks whether an app version is still supported,
 * sending booking channel, platform and product version as query parameters.
 */
package app.update2

import com.belronex.core.data.model.application.AppVersionSupportCheckResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AppVersionApi {

    @GET("v1/public/configurations/app-version/support-check")
    suspend fun fetchSupportCheck(
        @Query("bookingChannelId") bookingChannelId: String,
        @Query("platform") platform: String,
        @Query("appProductVersion") appProductVersion: String
    ): Response<AppVersionSupportCheckResponse>
}
