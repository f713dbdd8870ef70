/*
 * One selectable feedback option; its String callback is nullable and has no default.
 */
package app.cell.model

data class RatingFeedbackModel(
    val id: String,
    val value: String,
    val isSelected: Boolean,
    val onRatingOptionSelected: ((String) -> Unit)?,
)
