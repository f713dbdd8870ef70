/*
 * Plain dp constants, neither composable nor theme-dependent, so any code can read them outside
 * composition.
 */
package theme

import androidx.compose.ui.unit.dp

/** Spacing and sizes of the ride screens. */
object Spacing {
    val ScreenPadding = 16.dp
    val ContentPadding = 8.dp
    val SectionGap = 16.dp
    val CardGap = 8.dp
    val ImageGap = 12.dp
    val DetailLineGap = 4.dp
    val IconSize = 48.dp
    val BadgeRingInset = 2.dp
    val ProgressInset = 1.dp
    val ProgressStroke = 2.dp
}
