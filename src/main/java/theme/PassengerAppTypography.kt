package theme

import androidx.compose.ui.text.TextStyle

data class PassengerAppTypography(
    val display1: TextStyle,
    val display2: TextStyle,
    val display3: TextStyle,
    val display4: TextStyle,
    val heading1: TextStyle,
    val heading2: TextStyle,
    val heading3: TextStyle,
    val heading4: TextStyle,
    val buttonText: TextStyle,
    val subHead: TextStyle,
    val bodyText: TextStyle,
    val caption1: TextStyle,
    val caption2: TextStyle,
) {
    // the names the tooltip sheet (app/booking/tooltip/TooltipScreen.kt) reads its title and text styles under
    val title: TextStyle get() = heading2
    val body: TextStyle get() = bodyText
}
