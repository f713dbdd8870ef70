package bookingcache

import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.TormeTec
import result.Outcome
import result.Result

/**
 * Reads a booking back from the server by its id and sends the passenger's position for it.
 */
interface BookingCache {

    suspend fun getBooking(bookingId: String, traceId: String?): Outcome<Booking>

    suspend fun updateTormeTec(bookingId: String, tormeTec: TormeTec): Result
}
