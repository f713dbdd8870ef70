/*
 * Declares a suspending source that supplies a booking date wrapped in an Outcome.
 */
package bookingdate

import result.Outcome
import java.time.ZonedDateTime

interface BookingDateSource {
    suspend fun getDate(): Outcome<ZonedDateTime>
}
