/*
 * Draws a cell's trailing icon from its drawable resource, tinted with the theme's onSurface
 * color.
 */
package onboarding.paymentmethod

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme.PassengerTheme
import cellmodel.IconModel

@Composable
internal fun TrailingIconContent(
    trailingIcon: IconModel,
    modifier: Modifier,
) {
    Icon(
        painter = painterResource(id = trailingIcon.resourceId),
        contentDescription = null,
        modifier = modifier,
        tint = PassengerTheme.LocalPassengerColors.current.onSurface,
    )
}
