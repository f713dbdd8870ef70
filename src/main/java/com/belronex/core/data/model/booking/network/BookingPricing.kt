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
    @SerializedName("tip") val tip: MonetaryAmount? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("passengerNoShowFee") val passengerNoShowFee: Double? = null,
    @SerializedName("prematureCancellationFee") val prematureCancellationFee: Double? = null,
    @SerializedName("fleetFee") val fleetFee: MonetaryAmount? = null,
    @SerializedName("discounts") val discounts: List<BookingPricingDiscount>? = null,
    @SerializedName("totalDiscount") val totalDiscount: Double? = null
)
