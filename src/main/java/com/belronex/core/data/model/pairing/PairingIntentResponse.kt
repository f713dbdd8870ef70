package com.belronex.core.data.model.pairing

import com.belronex.core.data.model.booking.network.Booking
import com.google.gson.annotations.SerializedName

/** A pairing intent: its id, and the paired booking once its code is validated. */
data class PairingIntentResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("booking") val booking: Booking? = null
)
