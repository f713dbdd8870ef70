/*
 * Pairs an optional text with an optional value; both default to null.
 */
package com.belronex.core.data.model.ratings

data class RatingFeedback(
    val text: String? = null,
    val value: String? = null
)
