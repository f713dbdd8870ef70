/*
 * Regenerates the layout's segments whenever the measured size changes and publishes the result to
 * the shared holder. The segment count scales with the area.
 */
package app.ui.decor

import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

class SizeChangedAction(
    private val holder: PathStateHolder,
    private val scale: Float
) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        val cur = holder.layout
        val layout =
            if (size != cur.size) {
                val path = ArrayList<PathSegment>()
                // Segment count grows with the area of the new size
                val n = (size.height * size.width / 10000 * scale).roundToInt()
                for (i in 0..n) {
                    path.add(PathSegment.create(size))
                }
                cur.copy(segments = path, size = size)
            } else {
                cur
            }
        // This assignment runs even when the size is unchanged, in which case it reassigns the
        // current layout.
        holder.state.value = layout
    }
}
