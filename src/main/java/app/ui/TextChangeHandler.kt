/*
 * Text-change listener that forwards each new value together with the field model's tag.
 */
package app.ui

import app.cell.model.InputFieldModel

internal class TextChangeHandler(
    private val onValueChange: (String, Any?) -> Unit,
    private val state: InputFieldModel,
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        onValueChange(newValue, state.tag)
    }
}
