/*
 * Runs the toolbar save: hides the soft keyboard when a controller exists, then passes the name
 * state's current value to onSave.
 */
package app.favourite.confirm

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

internal class SaveAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val onSave: (String) -> Unit,
    private val nameState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        onSave.invoke(nameState.value)
    }
}
