/*
 * Gives the no-show color, which reads the same cancelledColor entry from PassengerTheme's local
 * colors.
 */
package app.history.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.PassengerTheme

internal object NoShowColor : @Composable () -> Color {
    @Composable
    override fun invoke(): Color {
        return PassengerTheme.localColors.current.cancelledColor
    }
}
