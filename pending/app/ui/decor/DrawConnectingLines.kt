/*
 * Draws the decoration's nodes and links on each draw pass, reading the current layout from the
 * shared holder each time it is invoked. Every segment position is drawn as a filled circle. Then
 * every pair of points closer than a fraction of the canvas diagonal is joined by a line whose
 * width shrinks as the distance grows.
 */
package app.ui.decor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.pow
import kotlin.math.sqrt

class DrawConnectingLines(
    private val holder: PathStateHolder,
    private val scale: Float,
    private val color: Color,
    private val strokeWidth: Float,
    private val alpha: Float
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val layout = holder.layout
        // The optional extra segment is appended to the list, and filterNotNull drops it when it
        // is null, so it only takes part when set.
        val segments: List<PathSegment> = (layout.segments + layout.extraSegment).filterNotNull()
        val col = color
        // The stroke width is reused as the node circle's radius.
        val radius = strokeWidth
        val dragAlpha = alpha

        // Draw nodes
        for (segment in segments) {
            scope.drawCircle(
                color = col,
                radius = radius,
                center = segment.position
            )
        }

        // Draw connections
        val diag = sqrt(scope.size.width.pow(2) + scope.size.height.pow(2))
        // Example: a 300 by 400 canvas has a diagonal of 500, so a scale of 0.2 gives a limit of
        // 100 px.
        val limit = diag * scale
        // Each unordered pair is visited once because j starts after i, so the cost grows with the
        // square of the segment count.
        for (i in segments.indices) {
            for (j in (i + 1) until segments.size) {
                val a = segments[i]
                val b = segments[j]
                val dist = (a.position - b.position).getDistance()
                if (dist <= limit) {
                    // Closer points get thicker lines
                    val brightness = (limit - dist) * dragAlpha / limit
                    scope.drawLine(
                        color = col,
                        start = a.position,
                        end = b.position,
                        strokeWidth = brightness + 0.5f
                    )
                }
            }
        }
    }
}
