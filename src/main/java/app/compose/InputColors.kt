package app.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colours of a text input (its cursor). */
class InputColors(val cursor: Color)

/** The current theme's input colours. */
@Composable
fun currentInputColors(): InputColors = InputColors(cursor = MaterialTheme.colors.primary)
