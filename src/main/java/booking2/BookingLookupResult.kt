/*
 * Outcome of looking up the current booking: none, a booking not yet placed, or a placed booking.
 */
package booking2

import domain.Booking2

sealed class BookingLookupResult {
    object NoBooking : BookingLookupResult()
    data class NotPlacedBooking(val domainBooking: Booking2) : BookingLookupResult()
    data class PlacedBooking(val domainBooking: Booking2) : BookingLookupResult()
}
