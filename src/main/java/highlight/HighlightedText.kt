/*
 * Pairs a text with a string to highlight in it; both default to empty.
 */
package highlight

data class HighlightedText(
    val text: String = "",
    val highlightedPart: String = "",
)
