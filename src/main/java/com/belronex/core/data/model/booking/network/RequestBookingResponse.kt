/*
 * The booking API's reply to a booking request; each field stays null when its JSON key is
 * missing.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

data class RequestBookingResponse(
    @SerializedName("bookingId") val bookingId: String? = null,
    @SerializedName("requiresConfirmation") val requiresConfirmation: Boolean? = null,
    @SerializedName("authorizationClientSecret") val authorizationClientSecret: String? = null
)
