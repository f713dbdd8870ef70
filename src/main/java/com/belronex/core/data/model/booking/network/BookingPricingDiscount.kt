package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.monetary.MonetaryAmount
import com.google.gson.annotations.SerializedName

/**
 * A discount on a booking's price, as the booking API returns it.
 */
data class BookingPricingDiscount(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: BookingPricingDiscountType? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("discountConfiguration") val discountConfiguration: MonetaryAmount? = null
)
