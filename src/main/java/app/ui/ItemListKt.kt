/*
 * Renders options as a full-width column of tappable rows, each an icon, a fixed gap and its text,
 * with optional dividers between rows. Spacing comes from AppDimens.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.cell.model.OptionCellModel
import theme.AppDimens

/**
 * A list of options, each its icon and text, that runs its action when tapped; [showDividers] puts a line between them.
 */
@Composable
fun showItemList(
    modifier: Modifier = Modifier,
    items: List<OptionCellModel>,
    showDividers: Boolean = false,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The index > 0 check puts dividers only between rows, so three items give two dividers.
        items.forEachIndexed { index, item ->
            if (showDividers && index > 0) Divider()
            // The whole row is the tap target; because padding follows clickable, the padded area
            // responds to taps too.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = item.onClick)
                    .padding(vertical = AppDimens.verticalPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative, and the text names the option.
                Icon(painterResource(item.resourceId), contentDescription = null)
                Spacer(Modifier.width(AppDimens.labelSpacing))
                Text(item.text)
            }
        }
    }
}
