/*
 * Sealed contract for custom fields: each one has an id and an input field model.
 */
package app.cell.model

sealed interface CustomFieldModel {
    val id: String
    val inputFieldModel: InputFieldModel
}
