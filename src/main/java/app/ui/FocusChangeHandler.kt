/*
 * Focus listener that reports a field gaining focus to its model's callback, tagged with the
 * field's tag.
 */
package app.ui

import androidx.compose.ui.focus.FocusState
import app.cell.model.InputFieldModel

internal class FocusChangeHandler(
    private val state: InputFieldModel,
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        // Only gaining focus is forwarded; losing focus produces no call.
        if (focusState.isFocused) {
            state.onFocusChange.invoke(true, state.tag)
        }
    }
}
