/*
 * Every getter is @Composable, so it can only be read inside a composition and returns the values
 * of whichever MaterialTheme encloses the caller.
 */
package app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The app's colours and text styles, read from the current Material theme.
 */
object AppTheme {

    object dividerColors {
        val primary: Color
            /**
             * onSurface at alpha 0.12, which is 12% opacity.
             */
            @Composable get() = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
    }

    object textColors {
        val primary: Color
            @Composable get() = MaterialTheme.colors.onSurface
    }

    object textStyles {
        val caption: TextStyle
            @Composable get() = MaterialTheme.typography.caption
    }
}
