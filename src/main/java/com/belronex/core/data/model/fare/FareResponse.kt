/*
 * A fare as the API returns it: its type, the exact and rounded prices, the minimum and maximum
 * fare, and a surge amount, each null when absent.
 */
package com.belronex.core.data.model.fare

import com.belronex.core.data.model.monetary.MonetaryAmount
import com.google.gson.annotations.SerializedName

data class FareResponse(
    @SerializedName("type") val type: FareType? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("roundedPrice") val roundedPrice: Double? = null,
    @SerializedName("minimumFare") val minimumFare: Double? = null,
    @SerializedName("maximumFare") val maximumFare: Double? = null,
    @SerializedName("surgePrice") val surgePrice: MonetaryAmount? = null
)
