package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.monetary.MonetaryAmount
import com.google.gson.annotations.SerializedName

/**
 * What a booking costs, as the booking and history APIs return it.
 */
data class BookingPricing(
    @SerializedName("fare") val fare: Double? = null,
    @SerializedName("bookingFees") val bookingFees: MonetaryAmount? = null,
    @SerializedName("additionalFees") val additionalFees: Double? = null,
    @SerializedName("cancellationFees") val cancellationFees: Double? = null,
    @SerializedName("noShowFee") val noShowFee: Double? = null,
    @SerializedName("totalPrice") val totalPrice: Double? = null,
    @SerializedName("tip") val tip: MonetaryAmount? = null
)
