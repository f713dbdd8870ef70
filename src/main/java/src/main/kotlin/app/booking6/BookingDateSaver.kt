/*
 * Contract for storing a possibly null pickup date, with the outcome reported as a Result.
 */
package app.booking6

import java.time.ZonedDateTime
import result.Result

interface BookingDateSaver {

    suspend fun saveDate(date: ZonedDateTime?): Result
}
