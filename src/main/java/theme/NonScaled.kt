package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** [style] at its nominal size, whatever the system's font scale ([scaled] under the name the map's markers call). */
@Composable
fun nonScaled(style: TextStyle): TextStyle = style.scaled()
