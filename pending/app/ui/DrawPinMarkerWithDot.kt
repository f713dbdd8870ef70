/*
 * Draws the same pin as DrawPinMarker: a vertical center stroke ending dpToPx(4) above the bottom,
 * with a filled triangle whose tip is at the bottom edge. It adds a horizontal stroke at half
 * height, running right from the pin's center.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import util.dpToPx

class DrawPinMarkerWithDot(val color: Color) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawLine(
            color = color,
            Offset((drawScope.size.width / 2), 0f),
            Offset((drawScope.size.width / 2), drawScope.size.height - dpToPx(4)),
            dpToPx(2)
        )
        // This horizontal stroke runs from the center to three quarters of the width. For example,
        // on a 40-pixel-wide area it goes from x 20 to x 30 at y = height / 2.
        drawScope.drawLine(
            color = color,
            Offset((drawScope.size.width / 2), drawScope.size.height / 2),
            Offset(
                (drawScope.size.width - (drawScope.size.width / 4)),
                drawScope.size.height / 2
            ),
            dpToPx(2)
        )
        // The tip is at the bottom center and the base is dpToPx(8) above it. The default fill
        // closes the open path.
        drawScope.drawPath(
            path = Path().apply {
                moveTo(drawScope.size.width/2, drawScope.size.height)
                lineTo(drawScope.size.width/2 - dpToPx(4), drawScope.size.height - dpToPx(8))
                lineTo(drawScope.size.width/2 + dpToPx(4), drawScope.size.height - dpToPx(8))
            },
            brush = SolidColor(color)
        )
        return Unit
    }
}
