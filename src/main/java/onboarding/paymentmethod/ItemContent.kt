/*
 * Renders a cell's main content through renderTableCell, adding the shared horizontal cell padding
 * on top of whatever modifier the slot layout passes in.
 */
package onboarding.paymentmethod

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppDimens
import app.ui.renderTableCell
import cellmodel.CellModel

@Composable
internal fun ItemContent(
    item: CellModel,
    modifier: Modifier,
) {
    renderTableCell(
        modifier = modifier.padding(horizontal = AppDimens.cellHorizontalPadding),
        cellModel = item,
    )
}
