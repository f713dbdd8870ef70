package theme

import androidx.compose.ui.unit.dp

/** The spacing steps the prebooking screens lay out with. */
object Padding {
    val micro = 4.dp
    val small = 8.dp
    val medium = 16.dp
}
