/*
 * Draws two stroked circles in order, so secondColor is painted over firstColor. Both circles
 * share the same centre, radius and stroke width.
 */
package app.tormetor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** Draws two circle outlines centred in the canvas. */
private class CanvasLineDrawer(
    private val firstColor: Color,
    private val secondColor: Color,
) : DrawScope.() -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The radius is half the canvas width, so a 200px-wide canvas gives a radius of 100px.
        val result = drawScope.size.width / 2
        // sizeMdPlus is a size in dp that is turned into pixels with toPx, using the draw scope's
        // density.
        val strokeWidth = sizeMdPlus
        drawScope.drawCircle(
            color = firstColor,
            radius = result,
            center = drawScope.center,
            style = Stroke(width = drawScope.toPx(strokeWidth)),
        )
        drawScope.drawCircle(
            color = secondColor,
            radius = drawScope.size.width / 2,
            center = drawScope.center,
            style = Stroke(width = drawScope.toPx(strokeWidth)),
        )
    }
}
