/*
 * Pairs a feedback text with its identifier, both required strings.
 */
package domain

data class DomainRatingFeedback(
    val text: String,
    val id: String,
)
