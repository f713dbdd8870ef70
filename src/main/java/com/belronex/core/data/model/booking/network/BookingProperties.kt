package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

/**
 * Extra properties of a booking, as the booking API takes and returns them.
 */
data class BookingProperties(
    @SerializedName("flightInfo") val flightInfo: BookingFlightInfo? = null
)
