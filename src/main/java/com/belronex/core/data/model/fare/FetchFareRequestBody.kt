/*
 * Request body for a fare: offer id, pickup and dropoff are required, while waypoints and
 * pickupTime are optional and default to null.
 */
package com.belronex.core.data.model.fare

import com.belronex.core.data.model.booking.network.BookingLocation
import com.google.gson.annotations.SerializedName
import java.util.Date

data class FetchFareRequestBody(
    @SerializedName("offerId") val offerId: String,
    @SerializedName("pickup") val pickup: BookingLocation,
    @SerializedName("dropoff") val dropoff: BookingLocation,
    @SerializedName("waypoints") val waypoints: List<BookingLocation>? = null,
    @SerializedName("pickupTime") val pickupTime: Date? = null
)
