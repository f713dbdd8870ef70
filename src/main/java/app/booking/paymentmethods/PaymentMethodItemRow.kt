/*
 * One payment-method cell is mapped onto a layout with start, centre and end slots. Both the
 * chevron and the row's click depend on the cell's onClick. When onClick is absent, the end slot
 * is null and no click handler is passed.
 */
package app.booking.paymentmethods

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.renderSlotLayout
import app.ui.renderTableCell
import com.belronex.fleetcars.R
import theme.AppDimens

/** The booking's payment method as one row (its icon and label, a chevron when it can be changed). */
@Composable
fun PaymentMethodItem(modifier: Modifier = Modifier, model: PaymentMethodItemModel) {
    val cell = model.cellModel
    // Each slot lambda receives a Modifier from the layout and applies the icon size to it or
    // hands it to the table cell.
    renderSlotLayout(
        modifier = modifier,
        startComposable = cell.startIcon?.let { icon -> { Icon(painterResource(icon.resourceId), null, it.size(AppDimens.iconSize)) } },
        centerComposable = { renderTableCell(it, cell) },
        endComposable = if (cell.onClick != null) {
            { Icon(painterResource(R.drawable.ic_chevron_small_down), null, it.size(AppDimens.iconSize)) }
        } else null,
        onClick = cell.onClick,
    )
}
