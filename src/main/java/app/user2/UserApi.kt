/*
 * Declares the Retrofit endpoints for the current user's account: device registration, fetching,
 * updating, deleting and email verification. Calls with no useful payload return Response<Void>,
 * so only the status and headers carry information. getUser and deleteUserAccount share the v1/me
 * path and differ only by HTTP method.
 */
package app.user2

import com.belronex.core.data.model.user.RegisterDeviceRequestBody
import com.belronex.core.data.model.user.User
import com.belronex.core.data.model.user.VerifyEmailRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserApi {

    @POST("v2/me/devices")
    suspend fun registerDevice(
        @Body registerDeviceRequestBody: RegisterDeviceRequestBody
    ): Response<Void>

    @DELETE("v1/me")
    suspend fun deleteUserAccount(
    ): Response<Void>

    @GET("v1/me")
    suspend fun getUser(
    ): Response<User>

    @PUT("v2/me")
    suspend fun updateUser(
        @Query("lang") lang: String?,
        @Body updateUser: User
    ): Response<Void>

    @POST("v1/emails/verify")
    suspend fun verifyEmail(
        @Body verifyEmailBody: VerifyEmailRequestBody
    ): Response<Void>
}
