/*
 * Fills a lazy list with one PaymentMethodItem per cell, each padded vertically, and separates
 * neighbouring items with an inset divider drawn in the theme's surface colour.
 */
package onboarding.paymentmethod

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.ui.Modifier
import cellmodel.CellModel
import theme.AppDimens
import theme.PassengerTheme.LocalPassengerColors

class PaymentMethodListBuilder(private val items: List<CellModel>) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.itemsIndexed(items) { index, item ->
            if (index != 0) {
                Divider(
                    modifier = Modifier.padding(horizontal = AppDimens.sizeDividerInset),
                    color = LocalPassengerColors.current.surface
                )
            }
            PaymentMethodItem(
                item = item,
                modifier = Modifier.padding(vertical = AppDimens.sizeItemTop),
            )
        }
    }
}
