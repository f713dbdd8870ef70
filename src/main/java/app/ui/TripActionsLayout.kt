/*
 * Stacks the edit and add-to-calendar buttons vertically at full width, separated by
 * AppDimens.rowSpacing.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cell.model.PrimaryButtonModel
import theme.AppDimens

@Composable
fun ActionButtons(
    modifier: Modifier = Modifier,
    editButton: PrimaryButtonModel,
    addToCalendarButton: PrimaryButtonModel
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppDimens.rowSpacing)
    ) {
        PrimaryButton(Modifier.fillMaxWidth(), editButton)
        // The calendar button goes through PrimaryButtonWithColors rather than PrimaryButton, so
        // its styling comes from that composable.
        PrimaryButtonWithColors(Modifier.fillMaxWidth(), addToCalendarButton)
    }
}
