/*
 * Badge display state, hidden by default, with optional text and icon id.
 */
package app.cell.model

data class BadgeModel(
    val isVisible: Boolean = false,
    val displayText: String? = null,
    val icon: Int? = null
)
