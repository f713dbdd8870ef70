/*
 * Retrofit endpoints that read and replace the current user's settings at one path; the update
 * response is typed Void, so it carries no body to read.
 */
package app.usersettings2

import com.belronex.core.data.model.usersettings.UserSettings
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface UserSettingsApi {
    @GET("v1/me/settings")
    suspend fun getUserSettings(): Response<UserSettings>

    @PUT("v1/me/settings")
    suspend fun updateUserSettings(@Body userSettings: UserSettings): Response<Void>
}
