/*
 * Payment details attached to a booking request; every field defaults to null, so callers may set
 * any subset.
 */
package com.belronex.core.data.model.booking.network

data class BookingRequestPayment(
    val paymentMethodType: PaymentMethodTypeV2? = null,
    val id: String? = null,
    val paymentProviderName: String? = null,
    val clientSecret: String? = null,
)
