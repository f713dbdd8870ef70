/*
 * Resets the shared name state to an empty string without calling any change callback.
 */
package app.favourite.confirm

import androidx.compose.runtime.MutableState

internal class ClearNameAction(
    private val nameState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        nameState.value = ""
    }
}
