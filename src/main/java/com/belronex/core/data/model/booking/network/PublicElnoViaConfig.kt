package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

/**
 * Where the passenger can follow the booking on the web.
 */
data class PublicElnoViaConfig(
    @SerializedName("url") val url: String? = null
)
