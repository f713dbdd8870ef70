/*
 * Wraps content in an end-to-start swipe-to-dismiss and reports swipe outcomes through onSwipe.
 * When enabled is false, the content is shown as is, but the reporting effect still runs.
 */
package app.ui

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeToDelete(
    enabled: Boolean,
    onSwipe: (Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    // The dismiss state lives in a remembered mutable state, so the effect below can replace it
    // with a fresh one after each swipe.
    val swipeState = remember { mutableStateOf(DismissState(DismissValue.Default)) }
    val swipeValue = swipeState.value.currentValue

    // Reports whether the item was swiped away, then resets the dismiss state
    LaunchedEffect(swipeValue) {
        // The effect restarts whenever currentValue changes. On first composition it reports
        // false. After a swipe it reports true and then resets, and the reset itself changes the
        // key, so a second run reports false.
        val isSwiped = swipeState.value.currentValue != DismissValue.Default
        onSwipe(isSwiped)
        swipeState.value = DismissState(DismissValue.Default)
    }

    if (enabled) {
        SwipeToDismiss(state = swipeState.value,
            directions = setOf(DismissDirection.EndToStart),
            background = {
                SwipeBackground()
            },
            dismissContent = {
                content()
            })
    } else {
        content()
    }
}
