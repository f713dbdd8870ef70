/*
 * An Apple Pay option by id, usable for booking unless set otherwise.
 */
package com.belronex.core.domain.model.payment

data class ApplePayMethod(
    val id: String,
    val canUseForBooking: Boolean = true,
) : PaymentMethod2
