/*
 * Suggestions with their source; a missing list defaults to null, not empty.
 */
package com.belronex.core.data.model.address

data class SuggestionsResponse(
    val source: String? = null,
    val suggestions: List<Suggestion>? = null
)
