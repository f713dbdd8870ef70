/*
 * Fixed dp constants held in one object. Several names share 16.dp or 24.dp, so changing one name
 * leaves the others with the same value untouched.
 */
package theme

import androidx.compose.ui.unit.dp

object Dimens {
    val buttonVerticalPadding = 8.dp
    val horizontalPadding = 16.dp
    val fieldSpacing = 16.dp
    val buttonSpacing = 24.dp
    val dialogRadius = 16.dp
    val spaceXxxxs = 24.dp
    val spaceXS = 16.dp
    val spacingXSmall = 4.dp
    val spacingSmall = 8.dp
    val spacingMedium = 16.dp
    val spacingLarge = 24.dp
    val inputBorderWidth = 1.dp
    val inputBottomPadding = 16.dp
    val counterPadding = 8.dp
}
