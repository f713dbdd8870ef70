package app.util2

/**
 * A formatted fare: the text shown and the text read out by accessibility services. The screens' banners and headers
 * use it for a text with a part of it to format (shown bold): [textToFormat].
 */
data class FareDisplay(
    val title: String? = null,
    val contentDescription: String? = null,
    val textToFormat: String? = null,
) {
    constructor(displayValue: String, textToFormatWithinDisplayValue: String) :
        this(title = displayValue, contentDescription = displayValue, textToFormat = textToFormatWithinDisplayValue)
}
