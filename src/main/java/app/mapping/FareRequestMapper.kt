/*
 * Builds the fare request body from a Booking2, or returns null when the offer id or either mapped
 * pickup or destination location is missing.
 */
package app.mapping

import app.util2.toDate
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.fare.FetchFareRequestBody
import domain.Booking2

object FareRequestMapper {
    fun toFareRequestBody(domainBooking: Booking2): FetchFareRequestBody? {

        // The three values share one List<Any?>, so after the null check below each is cast back
        // to its own type.
        val (offerId, pickup, dropoff) = listOf(
            domainBooking.offer?.id,
            BookingMapper.toBookingLocation(domainBooking.pickupAddress, false),
            BookingMapper.toBookingLocation(domainBooking.destinationAddress, false)
        )
        if (listOf(offerId, pickup, dropoff).all { it != null }) {
            val pickup2 = pickup as BookingLocation
            val dropoff2 = dropoff as BookingLocation
            val waypoints = BookingMapper.toBookingLocations(domainBooking.viaAddresses)
            // A missing pickup time is passed on as null and does not stop the request.
            val pickupTime = domainBooking.pickupTime?.toDate()
            return FetchFareRequestBody(
                offerId as String,
                pickup2,
                dropoff2,
                waypoints,
                pickupTime
            )
        }
        return null
    }
}
