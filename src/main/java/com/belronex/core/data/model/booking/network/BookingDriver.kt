/*
 * Holds the details of a booking's driver. Every field is nullable and defaults to null, so a
 * partial payload still builds.
 */
package com.belronex.core.data.model.booking.network

/**
 * currentPosition reuses BookingLocation, so it carries the same coordinate and address fields.
 */
data class BookingDriver(
    val id: String? = null,
    val ref: String? = null,
    val name: String? = null,
    val givenName: String? = null,
    val familyName: String? = null,
    val licence: String? = null,
    val pictureUrl: String? = null,
    val currentPosition: BookingLocation? = null,
    val phoneNumber: String? = null
)
