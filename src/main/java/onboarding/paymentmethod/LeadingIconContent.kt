/*
 * Draws a cell's leading icon from its drawable resource, with its width capped by
 * AppDimens.leadingIconMaxWidth.
 */
package onboarding.paymentmethod

import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import theme.AppDimens
import cellmodel.IconModel

@Composable
internal fun LeadingIconContent(
    leadingIcon: IconModel,
    modifier: Modifier,
) {
    Icon(
        painter = painterResource(id = leadingIcon.resourceId),
        contentDescription = null,
        modifier = modifier.widthIn(max = AppDimens.leadingIconMaxWidth),
        tint = Color.Unspecified,
    )
}
