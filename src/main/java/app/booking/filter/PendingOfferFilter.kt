/*
 * Decides whether a booking's offer was sent, checking its rating first and then the gateway's
 * list of booking ids.
 */
package app.booking.filter

import domain.Booking2
import gateway.Gateway
import result.Outcome

class PendingOfferFilter(private val bookingOffers: Gateway<List<String>>): BookingFilter {
    override fun isOfferSent(booking: Booking2): Boolean {
        if(booking.rating != null) return true

        // A failed gateway read gives false, never null, even though the interface allows
        // Boolean?.
        return when(val outcome = bookingOffers.get()) {
            is Outcome.SuccessOutcome -> outcome.data.contains(booking.id)
            is Outcome.ErrorOutcome -> false
        }
    }
}
