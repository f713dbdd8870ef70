package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.payment.CreditCardExpiration
import com.google.gson.annotations.SerializedName

/**
 * The payment method a booking is paid with, as the booking API returns it.
 */
data class BookingPaymentMethod(
    @SerializedName("id") val id: String? = null,
    @SerializedName("expiration") val expiration: CreditCardExpiration? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("brand") val brand: String? = null
)
