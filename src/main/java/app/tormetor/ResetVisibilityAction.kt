package app.tormetor

import androidx.compose.runtime.MutableState

/**
 * Hides the block by setting the shared visibility flag to false.
 */
private class ResetVisibilityAction(
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}
