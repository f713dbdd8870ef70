/*
 * Suspending contract for asking the user for a time, or for a date with an optional upper limit,
 * each answered as an Outcome.
 */
package app.navigation

import java.time.ZonedDateTime
import result.Outcome

interface DateTimePicker {
    suspend fun pickTime(currentDate: ZonedDateTime?): Outcome<ZonedDateTime>
    suspend fun pickDate(currentDate: ZonedDateTime?, maxDate: ZonedDateTime?): Outcome<ZonedDateTime>
}
