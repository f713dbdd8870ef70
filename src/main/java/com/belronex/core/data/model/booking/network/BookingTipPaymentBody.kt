/*
 * Request body that pairs an optional payment method with a tip.
 */
package com.belronex.core.data.model.booking.network

import app.annotations.AliasName

/**
 * tip has no default value, so every instance must be given one.
 */
data class BookingTipPaymentBody(
    @AliasName("paymentMethod")
    val paymentMethod: BookingRequestPayment? = null,
    @AliasName("tip")
    val tip: TipRequest
)
