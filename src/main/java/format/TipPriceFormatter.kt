package format

import app.logging.AppLogger
import java.text.NumberFormat
import java.util.Currency

/**
 * A PriceFormatter, which formats the tip amount to display the appropriate currency symbol
 */
class TipPriceFormatter : PriceFormatter {

  override fun formatPrice(price: Double?, currencyCode: String): String {
    return when {
      currencyCode.isEmpty() -> {
        AppLogger.errorWithException(
          tag = "TipPriceFormatter",
          message = "Currency code is empty : '$currencyCode'",
          remote = true
        )
        ""
      }
      price != null -> {
        val formatter = NumberFormat.getCurrencyInstance()
        formatter.currency = Currency.getInstance(currencyCode)
        //show just as integer if amount is round number
        if (price.toInt().toDouble() == price) {
          formatter.maximumFractionDigits = 0
          formatter.format(price.toInt())
        } else {
          formatter.format(price)
        }
      }
      else -> {
        ""
      }
    }
  }
}
