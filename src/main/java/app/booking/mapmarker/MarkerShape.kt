/*
 * A Compose outline is built by adding two figures to one path: a rounded rectangle filling the
 * given size, and a triangle centred on its top or bottom edge. The corner sizes are resolved to
 * pixels against the actual size on every call. Start and end corners become left and right
 * according to the layout direction.
 */
package app.booking.mapmarker

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A marker's card (markerShape): a rectangle with these corners and an arrow of [arrowSize] px in the middle of its
 * top edge ([isArrowOnTop]) or of its bottom edge, pointing out to the marker's pin.
 */
class MarkerShape(
    private val topStart: CornerSize,
    private val topEnd: CornerSize,
    private val bottomEnd: CornerSize,
    private val bottomStart: CornerSize,
    private val arrowSize: Float,
    private val isArrowOnTop: Boolean
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val ltr = layoutDirection == LayoutDirection.Ltr
        // CornerSize.toPx resolves percentage corners against this size, so one shape yields
        // different radii at different sizes.
        fun radius(corner: CornerSize) = CornerRadius(corner.toPx(size, density))
        val path = Path()
        // In right-to-left layouts, start and end swap sides, so topStart lands on the top-right
        // corner.
        path.addRoundRect(
            RoundRect(
                rect = size.toRect(),
                topLeft = radius(if (ltr) topStart else topEnd),
                topRight = radius(if (ltr) topEnd else topStart),
                bottomRight = radius(if (ltr) bottomEnd else bottomStart),
                bottomLeft = radius(if (ltr) bottomStart else bottomEnd)
            )
        )
        val centre = size.width / 2
        val edge = if (isArrowOnTop) 0f else size.height
        // The tip lies outside the given size. For a 100 by 40 size with arrowSize 8 and the arrow
        // at the bottom, the triangle runs from (42,40) to (50,48) to (58,40).
        val tip = if (isArrowOnTop) -arrowSize else size.height + arrowSize
        path.moveTo(centre - arrowSize, edge)
        path.lineTo(centre, tip)
        path.lineTo(centre + arrowSize, edge)
        path.close()
        return Outline.Generic(path)
    }
}
