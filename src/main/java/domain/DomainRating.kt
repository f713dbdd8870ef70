/*
 * Holds a numeric rating with an optional free-text comment.
 */
package domain

data class DomainRating(
    val rating: Float,
    val comment: String?,
)
