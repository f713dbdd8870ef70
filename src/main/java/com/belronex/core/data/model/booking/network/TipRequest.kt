package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

/**
 * A tip as sent to the booking API.
 */
data class TipRequest(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("currency") val currency: String? = null
)
