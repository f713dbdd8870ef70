/*
 * Formats a nullable percentage for display; null gives an empty string.
 */
package format

import android.app.Application
import android.content.Context
import com.belronex.fleetcars.R

class ContextPercentageFormatter(
  application: Application
) : PercentageFormatter {

  private val context: Context = application

  override fun formatPercentage(percentage: Int?): String {
    return if (percentage != null) {
      // For 15, yields "15" plus the generic_percentage resource text.
      percentage.toString() + context.getString(R.string.generic_percentage)
    } else {
      ""
    }
  }
}
