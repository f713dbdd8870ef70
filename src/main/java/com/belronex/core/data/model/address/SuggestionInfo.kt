/*
 * Display text and coordinates for a suggestion, all nullable with null defaults.
 */
package com.belronex.core.data.model.address

data class SuggestionInfo(
    val title: String? = null,
    val subtitle: String? = null,
    val coordinates: Coordinates? = null
)
