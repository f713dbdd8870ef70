/*
 * Stacks the options in a column and hands each one to renderSlotLayout, with its icon, text, an
 * optional badge and its click action. The same option fields decide both what each slot shows and
 * whether the end slot is filled.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.cell.model.OptionCellModel
import theme.AppDimens

/** A list of options (icon, text, a tick when chosen), each running its action when clicked. */
@Composable
fun ModelComposables(modifier: Modifier = Modifier, list: List<OptionCellModel>) {
    // The caller's modifier applies to the whole column, not to each row.
    Column(modifier = modifier) {
        // The end slot is filled only when the badge is visible and has an icon; in every other
        // case it is passed as null.
        list.forEach { option ->
            renderSlotLayout(
                startComposable = { Icon(painterResource(option.resourceId), null, it.size(AppDimens.iconSize)) },
                centerComposable = { Text(option.text, it) },
                endComposable = option.badge.icon?.takeIf { option.badge.isVisible }?.let { icon ->
                    { Icon(painterResource(icon), null, it.size(AppDimens.iconSize)) }
                },
                onClick = option.onClick,
            )
        }
    }
}
