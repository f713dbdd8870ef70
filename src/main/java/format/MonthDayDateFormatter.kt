/*
 * Formats a ZonedDateTime with the month_day_date_format resource pattern, in the default locale.
 */
package format

import android.app.Application
import android.content.Context
import com.belronex.fleetcars.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class MonthDayDateFormatter(
  application: Application
) : DateTimeFormatter2 {

  private val context: Context = application

  override fun formatDateTime(dateTime: ZonedDateTime): String {
    // Read on every call, so the current resource configuration applies.
    val dateFormat = context.resources.getText(R.string.month_day_date_format)
    return dateTime.format(DateTimeFormatter.ofPattern(dateFormat.toString(), Locale.getDefault()))
  }
}
