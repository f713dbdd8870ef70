/*
 * One address suggestion; each property carries an AliasName annotation and defaults to null.
 */
package com.belronex.core.data.model.address

import app.annotations.AliasName

/**
 * Title, subtitle and coordinates come from the nested info value.
 */
data class Suggestion(
    @AliasName("id")
    val id: String? = null,
    @AliasName("description")
    val description: String? = null,
    @AliasName("info")
    val info: SuggestionInfo? = null,

    @AliasName("locationTypes")
    val locationTypes: List<String>? = null,
    @AliasName("dispatchAddressId")
    val dispatchAddressId: String? = null
)
