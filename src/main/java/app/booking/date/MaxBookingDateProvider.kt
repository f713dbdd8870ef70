package app.booking.date

import java.time.ZonedDateTime
import result.Outcome

/**
 * Max booking date use case
 */
interface MaxBookingDateProvider {
    suspend fun getMaxDate(

    ): Outcome<ZonedDateTime?>
}
