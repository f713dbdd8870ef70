/*
 * Describes three suspending Retrofit GET endpoints of a places service. Each returns the raw
 * Response around a SuggestionsResponse, so callers must check the status themselves. Nullable
 * query parameters are left out of the URL when they are null.
 */
package app.places.data

import com.belronex.core.data.model.address.SuggestionsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PlacesApi {

    /**
     * All four values are required here: language, both coordinates and the zoom level.
     */
    @GET("v1/places/reverse-geocode")
    suspend fun getAddressesAt(
        @Query("lang") lang: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("zoomLevel") zoomLevel: Int
    ): Response<SuggestionsResponse>

    /**
     * Country and coordinates may be null, so a call can send just query and lang.
     */
    @GET("v1/places/search")
    suspend fun searchPlaces(
        @Query("query") query: String,
        @Query("lang") lang: String,
        @Query("country") country: String?,
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Response<SuggestionsResponse>

    @GET("v1/places/nearby")
    suspend fun getNearbyPlaces(
        @Query("id") id: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radius") radius: Int?
    ): Response<SuggestionsResponse>
}
