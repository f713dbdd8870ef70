/*
 * Retrofit calls that read a booking by id and send a location for it.
 */
package app.remote.verification

import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.TormeTec
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface VerificationApi {

    /**
     * A null lang leaves the query parameter out, as Retrofit does for null query values.
     */
    @GET("v1/bookings/{bookingId}")
    suspend fun getBooking(
        @Path("bookingId") bookingId: String,
        @Query("lang") lang: String?
    ): Response<Booking>

    @PUT("v1/bookings/{bookingId}/location")
    suspend fun updateLocation(
        @Path("bookingId") bookingId: String,
        @Body location: TormeTec
    ): Response<Void>
}
