/*
 * Pairs display text with an enabled flag and a click callback.
 */
package cellmodel

data class ActionableTextModel(
    val text: String,
    val enabled: Boolean,
    val onClick: () -> Unit,
)
