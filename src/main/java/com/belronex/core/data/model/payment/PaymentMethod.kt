/*
 * Wraps a payment type read from the key paymentType; it stays null when that key is missing.
 */
package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName
import com.belronex.core.data.model.booking.network.BookingPaymentType

data class PaymentMethod(
    @SerializedName("paymentType") val paymentType: BookingPaymentType? = null
)
