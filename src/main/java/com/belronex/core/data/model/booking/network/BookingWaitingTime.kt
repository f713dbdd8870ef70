/*
 * Pairs a waiting-time type with an integer value; both fields are optional.
 */
package com.belronex.core.data.model.booking.network

data class BookingWaitingTime(
    val type: BookingWaitingType? = null,
    val value: Int? = null
)
