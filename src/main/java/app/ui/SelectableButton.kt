/*
 * Draws an outlined button in colours the caller passes, so the caller decides how the selected
 * and unselected states look. The title and the tap come from the model.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.cell.model.PrimaryButtonModel

/** A choice shown in the colours of its state (selected or not), handing its tap on to [model]. */
@Composable
fun SelectableButton(
    modifier: Modifier,
    model: PrimaryButtonModel,
    backgroundColor: Color,
    contentColor: Color,
    borderColor: Color,
    isLoading: Boolean,
) {
    // The button is disabled when the model is disabled or while isLoading is true, which blocks
    // repeated taps during loading. The border keeps Material's width, and only its colour
    // changes.
    OutlinedButton(
        onClick = model.onClick,
        modifier = modifier,
        enabled = model.isEnabled && !isLoading,
        border = BorderStroke(ButtonDefaults.OutlinedBorderSize, borderColor),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = backgroundColor, contentColor = contentColor),
    ) {
        Text(text = model.title)
    }
}
