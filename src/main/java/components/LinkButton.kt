/*
 * Renders a PrimaryButtonModel as plain text in the theme's primary colour, underlined by default.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import app.cell.model.PrimaryButtonModel

/** A button drawn as a text link. */
@Composable
fun LinkButton(modifier: Modifier = Modifier, model: PrimaryButtonModel, style: TextStyle, underlined: Boolean = true) {
    // When model.isEnabled is false the text still shows in primary colour but ignores taps.
    Text(
        text = model.title,
        modifier = modifier.clickable(enabled = model.isEnabled, onClick = model.onClick),
        color = MaterialTheme.colors.primary,
        style = style,
        textDecoration = if (underlined) TextDecoration.Underline else null
    )
}
