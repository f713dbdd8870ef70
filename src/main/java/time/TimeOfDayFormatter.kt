/*
 * Turns a zoned date-time into text using the pattern held in the time_of_day_format string
 * resource and the default locale, reading both again on every call rather than keeping them.
 */
package time

import android.app.Application
import android.content.Context
import com.belronex.fleetcars.R
import format.DateTimeFormatter2
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class TimeOfDayFormatter(
  application: Application
) : DateTimeFormatter2 {

  private val context: Context = application

  override fun formatDateTime(dateTime: ZonedDateTime): String {
    val timeFormat = context.resources.getText(R.string.time_of_day_format)
    return dateTime.format(DateTimeFormatter.ofPattern(timeFormat.toString(), Locale.getDefault()))
  }
}
