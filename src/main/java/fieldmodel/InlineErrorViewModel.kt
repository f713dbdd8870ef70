/*
 * Carries an optional inline error message, null when constructed without one.
 */
package fieldmodel

data class InlineErrorViewModel(
    val error: String? = null
)
