/*
 * Reports only focus gain to the field model along with its tag, so losing focus sends nothing.
 */
package app.ui

import androidx.compose.ui.focus.FocusState
import app.cell.model.InputFieldModel

class FocusStateListener(
    private val viewModel: InputFieldModel
) : (FocusState) -> Unit {

    override fun invoke(state: FocusState) {
        if (state.isFocused) {
            viewModel.onFocusChange(true, viewModel.tag)
        }
    }
}
