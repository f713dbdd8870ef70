/*
 * Button holding a selection of type T, its text, a callback taking T and a selected flag.
 */
package cellmodel

data class SelectableButtonModel<T>(
    val selection: T,
    val text: String,
    val onClick: (T) -> Unit,
    val isSelected: Boolean,
)
