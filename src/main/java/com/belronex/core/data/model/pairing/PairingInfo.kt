package com.belronex.core.data.model.pairing

import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingVehicle
import com.google.gson.annotations.SerializedName

/** A booking found by its reference that the passenger can pair with (`GET v1/pairing-info`). */
data class PairingInfo(
    @SerializedName("bookingReferenceId") val bookingReferenceId: String? = null,
    @SerializedName("fleetId") val fleetId: String? = null,
    @SerializedName("driver") val driver: BookingDriver? = null,
    @SerializedName("vehicle") val vehicle: BookingVehicle? = null
)
