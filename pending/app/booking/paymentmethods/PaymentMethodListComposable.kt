/*
 * Composable lambda that calls PaymentMethodsSection with the title, modifier and rows it captured
 * at construction.
 */
package app.booking.paymentmethods

import androidx.compose.runtime.Composer
import app.compat.AppHelpers
import app.ui.CustomBottomSheetAction

internal class PaymentMethodListComposable(
    private val title: String,
    private val modifier: h2.b_2,
    private val items: List<CustomBottomSheetAction>,
    private val flags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The changed argument passed in is not forwarded. The value sent on is mixBits of the
        // stored flags with the lowest bit set.
        val int = AppHelpers.mixBits(flags or 1)
        PaymentMethodsSection(
            title = title,
            modifier = modifier,
            items = items,
            composer = composer,
            changed = int,
        )
    }
}
