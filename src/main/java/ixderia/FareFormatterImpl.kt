/*
 * Turns a fare into display text and accessibility text according to its type, filling string
 * resources from the application context. Fixed fares go through formatFixedFare. Estimated and
 * range fares format each amount with formatCurrencySymbol when it is whole and with formatAmount
 * otherwise. A fare that lacks the value its type needs yields a default FareDisplay.
 */
package ixderia

import android.app.Application
import android.content.Context
import app.util2.FareDisplay
import com.belronex.fleetcars.R
import fare2.Fare
import fare2.FareType
import java.text.NumberFormat
import java.util.Currency

class FareFormatterImpl(
    context: Application,
)
    : FareFormatter {

    private val context: Context = context

    override fun formatFare(fare: Fare, currencyCode: String): FareDisplay {
        // Each branch produces null when its value is absent, and the elvis after the when turns
        // that null into a default FareDisplay.
        return when (fare.type) {
            FareType.FIXED -> {
                formatFixedFare(fare.price, currencyCode)
            }
            FareType.ESTIMATED -> {
                fare.roundedPrice?.let { rounded ->
                    val roundedPriceEstimateRaw = rounded.toDouble()

                    // For example, 12.0 takes the symbol path with 12, while 12.5 goes through the
                    // locale currency formatter with its fraction digits.
                    val priceFormatted =
                        if (isWholeNumber(roundedPriceEstimateRaw)) {
                            formatCurrencySymbol(
                                roundedPriceEstimateRaw.toInt(),
                                currencyCode,
                            )
                        } else {
                            formatAmount(
                                currencyCode,
                                roundedPriceEstimateRaw
                            )
                        }

                    // The accessibility text reuses the fixed-fare title, which wraps the amount
                    // in another template; orEmpty covers a null result.
                    val fare = formatFixedFare(rounded, currencyCode)?.title.orEmpty()

                    FareDisplay(
                        title = context.getString(R.string.booking_screen_label_fareEstimator, priceFormatted),
                        contentDescription = context.getString(R.string.booking_screen_label_fareEstimator_accessibility, fare)
                    )
                }
            }
            // Minimum and maximum are formatted independently, so a range such as 10.0 to 15.5
            // mixes the symbol style with the locale style.
            FareType.RANGE -> {
                fare.priceRange?.let { range ->
                    val minPrice = range.minimumPrice

                    val minPriceFormatted =
                        if (isWholeNumber(minPrice)) {
                            formatCurrencySymbol(
                                minPrice.toInt(),
                                currencyCode,
                            )
                        } else {
                            formatAmount(
                                currencyCode,
                                minPrice
                            )
                        }

                    val maxPrice = range.maximumPrice

                    val maxPriceFormatted =
                        if (isWholeNumber(maxPrice)) {
                            formatCurrencySymbol(
                                maxPrice.toInt(),
                                currencyCode,
                            )
                        } else {
                            formatAmount(
                                currencyCode,
                                maxPrice
                            )
                        }

                    FareDisplay(
                    title = context.getString(R.string.booking_screen_label_fare_range_format, minPriceFormatted, maxPriceFormatted),
                    contentDescription = context.getString(R.string.booking_screen_button_offer_range_fare_value_accessibility, minPriceFormatted, maxPriceFormatted)
                    )
                }
            }
        } ?: FareDisplay()
    }

    /**
     * Each call builds a fresh formatter, so dropping fraction digits for a whole amount never
     * carries over to later calls. That setting is applied while the argument is evaluated, before
     * format runs, so 20.0 prints without decimals. Currency.getInstance throws on an unknown
     * code.
     */
    fun formatFixedFare(fare: Double?, currency: String): FareDisplay? {
        return fare?.toDouble()?.let { fare ->
            val formatter = NumberFormat.getCurrencyInstance()
            formatter.currency = Currency.getInstance(currency)
            formatter.format(
                if (isWholeNumber(fare)) {
                    formatter.maximumFractionDigits = 0
                    fare.toInt()
                } else {
                    fare
                }
            ).let { fareFormatted ->
                // Title and content description share the same text
                val text = context.getString(R.string.booking_screen_label_fareEstimatorFixed, fareFormatted)
                FareDisplay(
                    title = text,
                    contentDescription = text
                )
            }
        }
    }

    /**
     * Fills the generic price template with the currency's symbol and the plain integer text, so
     * no locale grouping is applied.
     */
    fun formatCurrencySymbol(amount: Int, currency: String): String {
        return context.getString(
            R.string.generic_priceFormat, Currency.getInstance(currency).symbol, amount.toString()
        )
    }

    companion object {
        fun formatAmount(currencyCode: String, amount: Double): String {
            val formatter = NumberFormat.getCurrencyInstance()
            formatter.currency = Currency.getInstance(currencyCode)
            return formatter.format(amount)
        }

        /**
         * The remainder after dividing by 1 is zero only for whole values, so 3.0 passes and 3.25
         * does not; NaN and infinities give NaN, which returns false.
         */
        fun isWholeNumber(number: Double): Boolean {
            return number % 1 == 0.0
        }
    }
}
