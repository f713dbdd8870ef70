package vehiclelist

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppDimens
import theme.PassengerAppTypography
import theme.PassengerTheme

// The names the vehicle list's screen (vehiclelist/VehicleListScreen.kt) reads the theme's dimensions, shapes and
// text styles under.

val AppDimens.Companion.contentSpacing: Dp get() = contentPadding

val AppDimens.Companion.paddingStandard: Dp get() = sizeStandard

val AppDimens.Companion.bottomSpacing: Dp get() = contentBottomPadding

/** The border around an offer's card when the booking fee applies to it. */
val AppDimens.Companion.offerBorderWidth: Dp get() = 1.dp

val PassengerAppTypography.caption: TextStyle get() = caption1

/** The theme's shapes by the names the screens use. */
object PassengerShapes {
    val card: Shape = RoundedCornerShape(8.dp)
}

val PassengerTheme.shapes: PassengerShapes get() = PassengerShapes
