/*
 * Builds the modifier chain that sets up the connecting-lines decoration on the caller's modifier.
 * A single remembered PathStateHolder is the shared state. The builder, the launched effects, the
 * pointer handler, the size callback and the draw callback all receive the same holder. Size
 * changes regenerate the segments, and drawing reads them back on each frame.
 */
package app.ui.decor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

/**
 * invoke is composable, so this must be called during composition. Its configuration is fixed per
 * instance.
 */
class LineConnectorModifier(
    private val startFraction: Float,
    private val endFraction: Float,
    private val padding: Float,
    private val color: Color,
    private val strokeWidth: Float,
    private val alpha: Float
) {
    @Composable
    operator fun invoke(
        modifier: Modifier
    ): Modifier {
        // This layout is rebuilt on each recomposition. However, the key-less remember below only
        // uses it the first time, so later fraction changes do not reset the holder through it.
        val baseLayout = PathLayout(
            emptyList(),
            null,
            endFraction,
            IntSize.Zero,
            startFraction
        )
        
        // The holder survives recompositions, so every callback created below observes and updates
        // the same state.
        val holder = remember { PathStateHolder(baseLayout) }
        
        // Rebuilt when the holder, the fractions or the padding change
        val connectorBuilder = remember(holder, startFraction, endFraction, padding) {
            ConnectorBuilder(holder, startFraction, endFraction, padding, null)
        }
        
        // This effect is cancelled and relaunched whenever a fraction, the padding or the
        // remembered builder changes.
        LaunchedEffect(startFraction, endFraction, padding, connectorBuilder)
        
        // Keyed on Unit, this effect starts once for the lifetime of this composition and is not
        // restarted on recomposition.
        LaunchedEffect(Unit, ConnectorEffectStart(holder, null))
        
        // Keyed on Unit, the pointer handler is not restarted when configuration values change.
        val pointerModifier = modifier.pointerInput(Unit, ConnectorEffectEnd(holder, null))
        
        // The padding is passed as the scale that sets how many segments are created per unit of
        // area.
        val sizeChangedAction = remember(holder, padding) {
            SizeChangedAction(holder, padding)
        }
        val sizeChangedModifier = pointerModifier.onSizeChanged(sizeChangedAction)
        
        // The keys cover the values passed to the draw callback, so a change in any of them
        // creates a fresh callback.
        val drawConnectingLines = remember(holder, color, endFraction, strokeWidth, alpha) {
            DrawConnectingLines(holder, strokeWidth, color, endFraction, alpha)
        }
        val drawModifier = sizeChangedModifier.drawBehind(drawConnectingLines)
        
        return drawModifier
    }
}
