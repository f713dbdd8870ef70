package style

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colours an input field is drawn with, taken from the current Material theme. */
data class ColorPalette(val background: Color, val border: Color, val text: Color, val secondaryText: Color)

@Composable
fun colorPalette() = MaterialTheme.colors.let {
    ColorPalette(it.surface, it.onSurface.copy(alpha = 0.12f), it.onSurface, it.onSurface.copy(alpha = 0.6f))
}
