/*
 * Holds a composable lambda, usable inside an AnimatedContent block, that draws the given message
 * as body-styled text in the theme's onSurface color.
 */
package app.injection.elnovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import theme.AppTextStyles

internal object AnimatedMessageContent {
  val instance: @Composable AnimatedContentScope.(String) -> Unit = { message ->
    val style = AppTextStyles.primaryTypography.bodyText
    Text(
      text = message,
      color = MaterialTheme.colors.onSurface,
      style = style,
    )
  }
}
