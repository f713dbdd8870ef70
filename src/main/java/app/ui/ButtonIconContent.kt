/*
 * Returns a composable lambda that draws the model's icon resource, tinted with the theme's
 * onPrimary color and with no content description.
 */
package app.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cellmodel.IconModel
import theme.PassengerTheme

internal fun ButtonIconContent(state: IconModel): @Composable () -> Unit = {
    Icon(painter = painterResource(state.resourceId), contentDescription = null, tint = PassengerTheme.LocalPassengerColors.current.onPrimary)
}
