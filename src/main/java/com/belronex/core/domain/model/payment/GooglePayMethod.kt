package com.belronex.core.domain.model.payment

data class GooglePayMethod(
    val id: String? = null,
    val canUseForBooking: Boolean = true,
    // the Google Pay option, before its sheet has given a token (DriverDetailsViewModel starts Google Pay for it)
    val type: String? = if (id == null) "google_pay" else null,
) : PaymentMethod2
