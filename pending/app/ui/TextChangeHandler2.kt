/*
 * Adapts a two-argument change listener into a one-argument text callback by attaching the field
 * model's tag.
 */
package app.ui

import app.cell.model.InputFieldModel

class TextChangeHandler(
    private val onChange: (value: String, tag: Any?) -> Unit,
    private val viewModel: InputFieldModel
) : (String) -> Unit {

    override fun invoke(value: String) {
        onChange(value, viewModel.tag)
    }
}
