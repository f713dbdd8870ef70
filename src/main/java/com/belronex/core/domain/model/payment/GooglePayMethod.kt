package com.belronex.core.domain.model.payment

data class GooglePayMethod(
    val id: String? = null,
    val canUseForBooking: Boolean = true,
    val type: String? = null,
) : PaymentMethod2
