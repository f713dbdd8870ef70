/*
 * Declares the Retrofit endpoint that POSTs a trip id as the tripid query parameter and returns a
 * token response.
 */
package app.consumer.token

import com.belronex.core.data.model.costumerSdk.RaltaRaTokenResponse
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface TokenApi {
    @POST("v1/google-fleet-engine/token")
    suspend fun fetchToken(@Query("tripid") tripId: String): Response<RaltaRaTokenResponse>
}
