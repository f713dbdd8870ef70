/*
 * Holds a reusable content lambda that draws a small gap and then a label in the theme's secondary
 * colour and primary text style; it needs an AnimatedVisibilityScope receiver, so it runs inside
 * an animated visibility block.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.PassengerTheme

object AnimatedTextSlot {
    /**
     * The 4.dp square spacer and the 4.dp start padding both come before the text.
     */
    val animatedText: @Composable AnimatedVisibilityScope.(String) -> Unit = { text ->
        Spacer(
            modifier = Modifier.size(
                size = 4.dp
            )
        )
        Text(
            text = text,
            modifier = Modifier.padding(
                start = 4.dp
            ),
            color = PassengerTheme.colors.secondary,
            style = PassengerTheme.typography.primary
        )
    }
}
