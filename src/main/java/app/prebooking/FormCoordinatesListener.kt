/*
 * Layout callback that scrolls a form to a laid-out element, launching one coroutine per call to
 * animate the shared scroll state.
 */
package app.prebooking

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

internal class FormCoordinatesListener(private val scope: CoroutineScope, private val scrollState: ScrollState) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        scope.launch {
            // Scroll to the element's vertical position within its parent.
            val startY = coordinates.parentLayoutCoordinates?.localPositionOf(coordinates, Offset.Zero) ?: Offset.Zero
            // Without a parent, the offset is zero and the form scrolls to the top; a y of 123.6
            // rounds to 124 pixels.
            val startY2 = startY.y.roundToInt()
            scrollState.animateScrollTo(startY2)
        }
    }
}
