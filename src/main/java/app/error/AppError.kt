/*
 * Error record with seven fields that are all nullable and default to null, so any subset of them
 * may be supplied.
 */
package app.error

data class AppError(
    val message: String? = null,
    val code: String? = null,
    val id: String? = null,
    val details: String? = null,
    val httpStatusCode: Int? = null,
    val displayTitle: String? = null,
    val displayMessage: String? = null,
)
