/*
 * Select-type custom field carrying only an id and its input field model.
 */
package app.cell.model

data class CustomFieldSelectModel(
    override val id: String,
    override val inputFieldModel: InputFieldModel
) : CustomFieldModel
