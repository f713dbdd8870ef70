/*
 * Graphics-layer block that copies the State's current value into the layer alpha each time it
 * runs.
 */
package app.payment.compose

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLayerBlock(
    private val alpha: State<Float>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = alpha.value
    }
}
