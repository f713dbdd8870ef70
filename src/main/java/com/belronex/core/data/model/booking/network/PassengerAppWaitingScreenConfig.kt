package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

/**
 * What the passenger app shows while the booking waits.
 */
data class PassengerAppWaitingScreenConfig(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitles") val subtitles: List<String>? = null,
    @SerializedName("screenCode") val screenCode: ScreenCode? = null,
    @SerializedName("allowPreBooking") val allowPreBooking: Boolean? = null
)
