/*
 * Contract that tells whether a booking's offer was sent; the answer may be null.
 */
package app.booking.filter

import domain.Booking2

interface BookingFilter {
    fun isOfferSent(booking: Booking2): Boolean?
}
