package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The hint colour and body text style that input fields read, from the current Material theme. */
object AppTheme {
    object colors {
        val hint: Color
            @Composable get() = MaterialTheme.colors.onSurface.copy(alpha = 0.38f)
    }

    object typography {
        val body: TextStyle
            @Composable get() = MaterialTheme.typography.body1
    }
}
