/*
 * Declares a suspend fetch that yields a single DomainBooking or an error.
 */
package app.booking.unrated

import domain.DomainBooking
import result.Outcome

interface FetchUnratedBookingUseCase {
    suspend fun fetch(): Outcome<DomainBooking>
}
