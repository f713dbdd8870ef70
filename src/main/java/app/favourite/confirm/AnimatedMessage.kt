/*
 * Draws an optional message in red text. renderMessage extends AnimatedVisibilityScope, so it runs
 * inside an AnimatedVisibility block, and a null message draws nothing.
 */
package app.favourite.confirm

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class AnimatedMessage(
    private val message: String?
) {
    @Composable
    fun AnimatedVisibilityScope.renderMessage() {
        message?.let {
            Text(
                text = it,
                color = Color.Red
            )
        }
    }
}
