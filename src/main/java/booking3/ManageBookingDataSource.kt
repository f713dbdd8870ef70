/*
 * Contract for managing an existing booking: cancelling it, setting or paying a tip, and listing
 * active bookings, implemented over the network by ManageBookingNetworkDataSource.
 */
package booking3

import com.belronex.core.data.model.Metadata
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingTipPaymentBody
import com.belronex.core.data.model.booking.network.TipCapturedResponse
import com.belronex.core.data.model.booking.network.UpdateBookingTipRequestBody
import result.Outcome
import result.Result

interface ManageBookingDataSource {

    /**
     * Unlike the other methods here, this one returns Result rather than Outcome.
     */
    suspend fun cancelBooking(bookingId: String): Result

    suspend fun updateBookingTip(bookingId: String, body: UpdateBookingTipRequestBody): Outcome<Metadata>

    suspend fun processTipPayment(bookingId: String, lang: String, body: BookingTipPaymentBody): Outcome<TipCapturedResponse>

    suspend fun getActiveBookings(limit: Int?): Outcome<List<Booking>>
}
