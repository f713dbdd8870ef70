package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

/**
 * A position sent to the booking API while a booking's new version is polled for, as decimal strings.
 */
data class TormeTec(
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String
)
