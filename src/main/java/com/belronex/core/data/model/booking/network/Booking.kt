package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

/**
 * A booking as the booking API returns it.
 */
data class Booking(
    @SerializedName("id") val id: String? = null,
    @SerializedName("version") val version: Int? = null,
    @SerializedName("status") val status: BookingStatus? = null
)
