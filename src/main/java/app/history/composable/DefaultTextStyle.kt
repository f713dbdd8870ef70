/*
 * Gives the subHead style from the app's primary typography when called inside a composition.
 */
package app.history.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import theme.AppTextStyles

internal object DefaultTextStyle : @Composable () -> TextStyle {
    @Composable
    override fun invoke(): TextStyle {
        return AppTextStyles.primaryTypography.subHead
    }
}
