package style

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The accent colours (the text cursor), taken from the current Material theme. */
data class AccentPalette(val cursor: Color)

@Composable
fun accentPalette() = AccentPalette(MaterialTheme.colors.primary)

@Composable
fun shapeSet() = MaterialTheme.shapes
