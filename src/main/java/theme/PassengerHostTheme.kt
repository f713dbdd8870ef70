package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The app's theme under the name the ride screens use: PassengerTheme's palette and type, with their roles' names. */
object PassengerHostTheme {
    val colors: AppColorSet
        @Composable get() = LocalPassengerColors.current

    val typography: Typography
        @Composable get() = MaterialTheme.typography

    @Composable
    operator fun invoke(content: @Composable () -> Unit) = PassengerTheme(content = content)
}

val AppColorSet.border: Color get() = outline

val AppColorSet.textColor: Color get() = primary

val AppColorSet.badgeBackground: Color get() = highlight

val AppColorSet.primaryContainerColorLight: Color get() = surface

val Typography.body: TextStyle get() = body1

/** The bold type scale. */
val AppTypography.Bold: PassengerAppTypography get() = BoldTypeScale

val PassengerAppTypography.body: TextStyle get() = bodyText

val PassengerAppTypography.title: TextStyle get() = heading3
