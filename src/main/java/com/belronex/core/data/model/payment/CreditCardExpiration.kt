/*
 * A card's expiry month and year as integers, both nullable.
 */
package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName

data class CreditCardExpiration(
    @SerializedName("month") val month: Int? = null,
    @SerializedName("year") val year: Int? = null
)
