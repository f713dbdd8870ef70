/*
 * Lays a horizontally draggable content row over an actions row, so swiping left uncovers the
 * actions. DragToReveal stacks the two layers, and Draggable keeps the target offset and revealed
 * flag in remembered state, updates them on each drag event and animates the visible offset toward
 * the target. Drags snap between fully closed and fully open, and a timed effect closes a row left
 * partly dragged.
 */
package app.favourites.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

// Drag distance after which the row snaps open
val Threshold = 20.dp

// Revealed width used when the caller gives none
val DefaultWidth = 100.dp

@Composable
fun DragToReveal(
    modifier: Modifier,
    width: Dp = DefaultWidth,
    isEnabled: Boolean,
    actionsRow: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // IntrinsicSize.Min lets the fillMaxSize actions layer take the content row's height instead
    // of growing the box.
    Box(modifier = modifier.height(IntrinsicSize.Min)) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
            actionsRow()
        }
        // Placed after the actions layer, so it draws on top and covers them until moved left.
        Draggable(width = width, isEnabled = isEnabled) {
            content()
        }
    }
}

@Composable
fun Draggable(width: Dp, isEnabled: Boolean, content: @Composable () -> Unit) {
    val offsetX = remember { mutableStateOf(0.dp) }
    // Offset changes, snaps included, slide over 100 ms instead of jumping.
    val animatedOffsetX = animateDpAsState(targetValue = offsetX.value, animationSpec = tween(durationMillis = 100))
    val isRevealed = remember { mutableStateOf(false) }
    val density = LocalDensity.current

    Box(
        modifier = Modifier
            .offset(x = animatedOffsetX.value)
            .shadow(elevation = if (isRevealed.value) 10.dp else 0.dp)
            .pointerInput(Unit) {
                detectHorizontalDragGestures { _, dragAmount ->
                    if (isEnabled) {
                        // dragAmount is in pixels and toDp converts it with the gesture scope's
                        // density; negative values move the row left.
                        offsetX.value = offsetX.value + dragAmount.toDp()
                        // Clamp at zero so the row can never move right of its resting place.
                        if (offsetX.value > 0.dp) offsetX.value = 0.dp

                        // Snap to reveal if dragged far enough
                        if (!isRevealed.value && offsetX.value < -Threshold) {
                            // With width 100.dp, passing -20.dp moves the target straight to
                            // -100.dp.
                            offsetX.value = -width
                            isRevealed.value = true
                        }

                        // Lock at -width if already revealed and trying to go further
                        if (isRevealed.value && offsetX.value < -width) {
                            offsetX.value = -width
                        }

                        // Snap back if dragged back enough from revealed state
                        if (isRevealed.value && offsetX.value > -width + Threshold) {
                            // With width 100.dp, dragging right past -80.dp closes the row.
                            offsetX.value = 0.dp
                            isRevealed.value = false
                        }
                    } else {
                        // While disabled, any drag returns the row to closed.
                        offsetX.value = 0.dp
                    }
                }
            }
    ) {
        Box {
            content()
        }
    }

    // Move a partly dragged row back after five seconds unless it was revealed
    LaunchedEffect(isRevealed.value) {
        // Keyed on the revealed flag, so the timer restarts on each open or close but not on
        // ordinary drag steps.
        delay(5000L)
        if (!isRevealed.value && offsetX.value > -width) {
            offsetX.value = 0.dp
        }
    }
}
