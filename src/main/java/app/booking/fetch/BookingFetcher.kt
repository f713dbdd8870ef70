/*
 * Contract for fetching a booking from a continuation, returning an untyped, nullable result.
 */
package app.booking.fetch

import app.navigation.StartUpdateContinuation

interface BookingFetcher {
    fun fetchBooking(startUpdate: StartUpdateContinuation): Any?
}
