/*
 * Name and phone of a booking's user; fields are nullable but have no defaults.
 */
package com.belronex.core.data.model.booking.network

data class BookingUserInfo(
    val firstName: String?,
    val lastName: String?,
    val phone: String?
)
