package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

/**
 * The Fleet Engine trip that tracks the booking.
 */
data class GoogleFleetEngine(
    @SerializedName("tripId") val tripId: String? = null
)
