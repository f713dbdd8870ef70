/*
 * Retrofit endpoint that loads the field definitions of a business account, narrowed by fleet id.
 */
package elrevio

import com.belronex.core.data.model.elrevio.IC2Field
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ElreVioApi {
    /**
     * The Response wrapper keeps the HTTP status visible to the caller.
     */
    @GET("/v1/business-account-fields/{businessAccountId}")
    suspend fun getFields(
        @Path("businessAccountId") businessAccountId: String,
        @Query("fleetId") fleetId: String
    ): Response<List<IC2Field>>
}
