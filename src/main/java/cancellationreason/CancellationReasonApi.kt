/*
 * Retrofit endpoint that posts a cancellation reason for one booking, placing the id in the path;
 * the response carries no body.
 */
package cancellationreason

import com.belronex.core.data.model.cancellationreason.CancellationReasonBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CancellationReasonApi {

    @POST("/v1/bookings/{bookingId}/cancellation-reason")
    suspend fun sendCancellationReason(
        @Path("bookingId") bookingId: String,
        @Body cancellationReasonBody: CancellationReasonBody
    ): Response<Void>
}
