/*
 * Applies a typed value to the local name state first, so the field shows it, then forwards it to
 * onNameChanged.
 */
package app.favourite.confirm

import androidx.compose.runtime.MutableState

internal class NameChangeHandler(
    private val nameState: MutableState<String>,
    private val onNameChanged: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) {
        nameState.value = text
        onNameChanged.invoke(text)
    }
}
