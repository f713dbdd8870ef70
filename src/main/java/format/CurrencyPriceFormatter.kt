/*
 * Formats a nullable price as a currency symbol plus a two-decimal amount through a string
 * resource; null yields an empty string.
 */
package format

import android.app.Application
import android.content.Context
import com.belronex.fleetcars.R
import java.text.DecimalFormat
import java.util.Currency

class CurrencyPriceFormatter(
  application: Application
) : PriceFormatter {

  private val context: Context = application
  /**
   * Keeps two decimals: 7 becomes "7.00", 3.456 becomes "3.46".
   */
  private val decimalFormat: DecimalFormat = DecimalFormat("0.00")

  override fun formatPrice(price: Double?, currencyCode: String): String {
    return if (price != null) {
      val decimalFormattedValue = decimalFormat.format(price.toDouble())
      context.getString(
        R.string.generic_priceFormat,
        Currency.getInstance(currencyCode).symbol,
        decimalFormattedValue
      )
    } else {
      ""
    } ?: ""
  }
}
