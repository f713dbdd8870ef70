/*
 * Gives the cancelled color from the current PassengerTheme local colors when called inside a
 * composition.
 */
package app.history.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.PassengerTheme

internal object CancelledColor : @Composable () -> Color {
    @Composable
    override fun invoke(): Color {
        return PassengerTheme.localColors.current.cancelledColor
    }
}
