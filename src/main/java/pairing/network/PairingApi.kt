/*
 * Declares the Retrofit endpoints for pairing: a GET that looks up pairing info by booking
 * reference, and POSTs that create a pairing intent, validate it with a code, and ask for the code
 * again. Each is a suspend function that returns the raw Retrofit Response, so callers check the
 * HTTP status and body themselves.
 */
package pairing.network

import com.belronex.core.data.model.pairing.CreatePairingIntentRequestBody
import com.belronex.core.data.model.pairing.PairingInfo
import com.belronex.core.data.model.pairing.PairingIntentResponse
import com.belronex.core.data.model.pairing.ValidatePairingIntentRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * REST API service for Pairing
 */
interface PairingApi {
    @GET("v1/pairing-info")
    suspend fun fetchPairingInfo(@Query("reference") bookingReference: String): Response<MutableList<PairingInfo>>

    @POST("v1/pairing-intents")
    suspend fun createPairingIntent(@Body request: CreatePairingIntentRequestBody): Response<PairingIntentResponse>

    @POST("v1/pairing-intents/{pairingIntentId}/validate")
    suspend fun validatePairingIntent(
        @Path("pairingIntentId") id: String,
        @Body request: ValidatePairingIntentRequestBody
    ): Response<PairingIntentResponse>

    /**
     * The Void type means no response body is read; only whether the call succeeded matters.
     */
    @POST("v1/pairing-intents/{pairingIntentId}/code")
    suspend fun resendPairingCode(@Path("pairingIntentId") id: String): Response<Void>
}
