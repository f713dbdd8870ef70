/*
 * Describes one list cell; every field defaults to null, so callers set only the parts a cell
 * uses, such as titles, icons, handlers or an error.
 */
package cellmodel

import app.util2.FareDisplay
import highlight.HighlightedText

data class CellModel(
    val id: String? = null,
    val title: String? = null,
    val formattedTitle: FareDisplay? = null,
    val subtitle: String? = null,
    val contentDescription: String? = null,
    val startIcon: IconModel? = null,
    val endIcon: IconModel? = null,
    val onClick: (() -> Unit)? = null,
    val onLongPress: (() -> Unit)? = null,
    val error: String? = null,
    val highlightedTitle: HighlightedText? = null,
    val value: String? = null,
    val leadingIcon: IconModel? = null,
)
