/*
 * Groups a float rating with an optional comment, feedback strings and lang value.
 */
package com.belronex.core.data.model.ratings

import app.annotations.AliasName

data class CreateRatingRequestBody(
    @field:AliasName("rate") val rating: Float,
    val comment: String? = null,
    val feedback: List<String?>? = null,
    val lang: String? = null
)
