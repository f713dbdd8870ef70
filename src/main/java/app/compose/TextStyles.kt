package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import theme.AppTextStyles

/** The app's text styles by role (body, title), each in its regular and medium weight. */
class TextStyles(val body: Weights, val title: Weights) {
    class Weights(val regular: TextStyle, val medium: TextStyle)
}

/** The current theme's text styles. */
@Composable
fun currentTextStyles(): TextStyles = TextStyles(
    body = TextStyles.Weights(AppTextStyles.primaryTypography.bodyText, AppTextStyles.secondaryTypography.bodyText),
    title = TextStyles.Weights(AppTextStyles.primaryTypography.heading3, AppTextStyles.secondaryTypography.heading3)
)
