/*
 * Contract for updating a booking by id with a cancellation reason.
 */
package app.bookingupdate

import cancellation.DomainCancellationReason

interface BookingUpdater {
    suspend fun updateBooking(id: String, reason: DomainCancellationReason)
}
