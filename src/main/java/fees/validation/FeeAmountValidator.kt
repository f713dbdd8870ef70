/*
 * Checks fee amounts against maxima read once from integer resources at construction. Both bounds
 * are inclusive, and a null or negative value always fails.
 */
package fees.validation

import android.app.Application
import com.belronex.fleetcars.R

class FeeAmountValidator(context: Application) {

    private val percentageMaxAmount: Int =
        context.resources.getInteger(R.integer.percentage_max_amount)

    private val currencyMaxAmount: Int =
        context.resources.getInteger(R.integer.currency_max_amount)

    fun isWithinCurrencyLimit(value: Double?): Boolean {
        return value != null && value in 0.0..currencyMaxAmount.toDouble()
    }

    fun isWithinPercentageLimit(value: Int?): Boolean {
        return value != null && value in 0..percentageMaxAmount
    }
}
