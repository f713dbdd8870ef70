/*
 * Text-type custom field carrying only an id and its input field model.
 */
package app.cell.model

data class CustomFieldTextModel(
    override val id: String,
    override val inputFieldModel: InputFieldModel
) : CustomFieldModel
