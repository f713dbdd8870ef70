/*
 * Contract for booking request, confirmation and cancellation calls, each returning its result
 * wrapped in Outcome, with Outcome<Unit> for a cancel that carries no data.
 */
package booking3

import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import result.Outcome

interface BookingRemoteSource {

    suspend fun requestBooking(createBookingRequestBody: CreateUpdateBookingRequestBody): Outcome<RequestBookingResponse>
    suspend fun confirmBooking(bookingId: String, lang: String): Outcome<ConfirmBookingResponse>
    suspend fun cancelBooking(bookingId: String, lang: String): Outcome<Unit>

}
