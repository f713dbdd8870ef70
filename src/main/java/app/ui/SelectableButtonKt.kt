package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cellmodel.SelectableButtonModel

/**
 * One of a set of choices: shows its text, stands out while selected, and hands its selection on when tapped.
 */
@Composable
fun <T> selectableButton(modifier: Modifier = Modifier, model: SelectableButtonModel<T>) {
    val color = if (model.isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface
    OutlinedButton(
        onClick = { model.onClick(model.selection) },
        modifier = modifier.fillMaxWidth(),
        border = BorderStroke(if (model.isSelected) ButtonDefaults.OutlinedBorderSize * 2 else ButtonDefaults.OutlinedBorderSize, color),
    ) {
        Text(text = model.text, color = color)
    }
}
