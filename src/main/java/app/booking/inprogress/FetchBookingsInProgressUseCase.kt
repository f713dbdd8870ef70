/*
 * Declares a suspend fetch of in-progress bookings, with an optional cache timeout in
 * milliseconds.
 */
package app.booking.inprogress

import domain.DomainBooking
import result.Outcome

interface FetchBookingsInProgressUseCase {
    suspend fun fetch(cacheTimeout: Long?): Outcome<List<DomainBooking>>
}
