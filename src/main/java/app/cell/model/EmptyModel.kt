/*
 * Empty-state content pairing a drawable id with display text.
 */
package app.cell.model

data class EmptyModel(
    val drawableId: Int,
    val text: String
)
