/*
 * Draws the ic_clear drawable as an icon tinted with the theme's secondary color; its null
 * contentDescription marks it decorative for accessibility.
 */
package app.injection.elnovia

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.belronex.fleetcars.R
import theme.PassengerTheme

internal object CloseIconContent {
  val instance: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_clear),
      contentDescription = null,
      tint = PassengerTheme.colors.secondary,
    )
  }
}
