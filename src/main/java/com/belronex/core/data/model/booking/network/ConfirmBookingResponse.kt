package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

data class ConfirmBookingResponse(
    @SerializedName("bookingId") val bookingId: String? = null,
    @SerializedName("status") val status: BookingStatus? = null,
    // Not in the body: the data sources copy the ETag response header (the booking version) here.
    @Transient var etag: String? = null
)
