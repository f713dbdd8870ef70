/*
 * Draws an image with a text line under it, centered horizontally in a column that takes the
 * caller's modifier.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** An image with a caption under it (a list's empty state). */
@Composable
fun PainterCaption(modifier: Modifier = Modifier, painter: Painter, text: String) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // A null description makes accessibility services skip the image, so only the caption is
        // announced.
        Image(painter, contentDescription = null)
        Text(text)
    }
}
