/*
 * Retrofit GET of the public app settings, returned as a raw Response.
 */
package app.remote.settings

import com.belronex.core.data.model.configuration.AppRemoteSettings
import retrofit2.Response
import retrofit2.http.GET

interface SettingsApi {
    @GET("v1/public/configurations/app-settings")
    suspend fun getSettings(): Response<AppRemoteSettings>
}
