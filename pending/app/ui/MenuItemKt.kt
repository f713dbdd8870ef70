/*
 * Draws a small circular badge and can overlay it on an icon. drawItemContent renders the badge
 * from a BadgeModel. drawItemWithIcon stacks a caller-supplied icon and that badge in one Box,
 * with the badge pinned to the top-end corner. The badge shows its text when present and falls
 * back to its icon drawable only when the text is null.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cell.model.BadgeModel
import theme.AppDimens
import theme.AppTextStyles
import theme.PassengerTheme.LocalPassengerColors

@Composable
fun drawItemContent(
    modifier: Modifier = Modifier,
    color: Color,
    badge: BadgeModel,
) {
    // A hidden badge emits no Box at all, so it takes no space and draws nothing.
    if (badge.isVisible) {
        // Clipping comes before background so the fill is painted as a circle rather than a
        // square.
        Box(
            modifier = modifier.size(AppDimens.badgeSize).clip(CircleShape).background(color),
        ) {
            // Text wins: the elvis branch runs only when displayText is null, because Text returns
            // non-null Unit. With both text and icon null, the circle is drawn empty.
            badge.displayText?.let {
                Text(
                    text = it,
                    modifier = Modifier.Companion.wrapContentHeight().wrapContentWidth().align(Alignment.Companion.Center),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = AppTextStyles.secondaryTypography.caption2,
                )
            } ?: badge.icon?.let {
                // The icon is 4.dp smaller than the circle so it fits inside the clip, e.g. 16.dp
                // inside a 20.dp badge.
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = "",
                    modifier = Modifier.Companion.size(AppDimens.badgeSize - 4.dp).align(Alignment.Companion.Center),
                    tint = LocalPassengerColors.current.onError,
                )
            }
        }
    }
}

@Composable
fun drawItemWithIcon(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    color: Color,
    model: BadgeModel,
    icon: @Composable () -> Unit,
) {
    // Children of a Box stack in order, so the badge composed after the icon paints on top of it.
    Box(modifier = modifier) {
        Box(modifier = iconModifier) {
            icon()
        }
        // TopEnd alignment is relative to the outer Box, whose size comes from the icon and the
        // caller's modifier.
        drawItemContent(
            modifier = Modifier.Companion.align(Alignment.Companion.TopEnd),
            color = color,
            badge = model,
        )
    }
}
