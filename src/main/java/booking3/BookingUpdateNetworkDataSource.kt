package booking3

import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.RequestBookingResponse
import result.Outcome

/**
 * Network data source for requesting and confirming updates to an existing booking.
 */
interface BookingUpdateNetworkDataSource {

    suspend fun requestUpdateBooking(reference: String, body: CreateUpdateBookingRequestBody): Outcome<RequestBookingResponse>

    suspend fun confirmUpdatedBooking(reference: String, customerId: String): Outcome<ConfirmBookingResponse>
}
