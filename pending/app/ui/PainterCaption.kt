/*
 * Draws a painter icon above a caption, both in the scheme's present color, with the icon at the
 * caption icon size and the column padded by the theme's start margin.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import theme.AppTypography
import theme.ComponentTheme
import theme.LocalColorScheme

@Composable
fun renderCaption(
    modifier: Modifier = Modifier,
    painter: Painter,
    caption: String,
) {
    Column(modifier = modifier.padding(ComponentTheme.startMargin)) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(ComponentTheme.captionIconSize),
            colorFilter = ColorFilter.tint(LocalColorScheme.current.present),
        )
        Text(
            text = caption,
            color = LocalColorScheme.current.present,
            style = AppTypography.regular.caption,
        )
    }
}
