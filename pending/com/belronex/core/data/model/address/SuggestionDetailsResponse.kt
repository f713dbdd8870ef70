/*
 * Details of one address suggestion; every field defaults to null, so absent values stay null.
 */
package com.belronex.core.data.model.address

data class SuggestionDetailsResponse(
    val source: String? = null,
    val id: String? = null,
    val coordinates: Coordinates? = null,
    val address: Address? = null,
    val description: String? = null,
    val locationTypes: List<String>? = null
)
