package app.util2

/**
 * A formatted fare: the text shown and the text read out by accessibility services.
 */
data class FareDisplay(
    val title: String? = null,
    val contentDescription: String? = null,
)
