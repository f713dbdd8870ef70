/*
 * Exposes the message composable from AnimatedMessageContent, which draws an AnimatedContent
 * string as text.
 */
package app.injection.elnovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

internal object AnimatedMessageComposables {
  val animatedMessageLambda: @Composable AnimatedContentScope.(String) -> Unit =
    AnimatedMessageContent.instance
}
