/*
 * Declares the Retrofit call for drivers near a point. A null radius leaves that query parameter
 * out, and the raw Response keeps HTTP error statuses from throwing.
 */
package app.nearby

import availability.AvailabilityStatus
import com.belronex.core.data.model.booking.network.BookingDriver
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NearbyVehiclesApi {

    @GET("v1/vehicles/nearby")
    suspend fun searchNearby(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radius") radius: Int?,
        @Query("status") type: AvailabilityStatus,
    ): Response<List<BookingDriver>>
}
