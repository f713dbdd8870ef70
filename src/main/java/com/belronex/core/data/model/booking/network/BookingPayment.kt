package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

/**
 * How a booking is paid, as the booking and history APIs return it.
 */
data class BookingPayment(
    @SerializedName("type") val type: BookingPaymentType? = null,
    @SerializedName("paymentMethodId") val paymentMethodId: String? = null,
    @SerializedName("businessAccountId") val businessAccountId: String? = null,
    @SerializedName("paymentMethodType") val paymentMethodType: String? = null,
    @SerializedName("paymentMethodTypeV2") val paymentMethodTypeV2: String? = null,
    @SerializedName("preAuthorizationAmount") val preAuthorizationAmount: Double? = null,
    @SerializedName("bankStatementDescriptor") val bankStatementDescriptor: String? = null,
    @SerializedName("requiresPaymentAuthorization") val requiresPaymentAuthorization: Boolean? = null,
    @SerializedName("clientPaymentSecret") val clientPaymentSecret: String? = null,
    @SerializedName("paymentMethod") val paymentMethod: BookingPaymentMethod? = null
)
