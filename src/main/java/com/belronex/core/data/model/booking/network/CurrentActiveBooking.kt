package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

/**
 * The booking the driver is still busy with before this one: where it ends.
 */
data class CurrentActiveBooking(
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("destinationAddress") val destinationAddress: String? = null
)
