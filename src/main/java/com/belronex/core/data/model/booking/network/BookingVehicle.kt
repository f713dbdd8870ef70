/*
 * Describes a booking's vehicle, including an icon URL for map display. Every field is a nullable
 * String defaulting to null, so year is kept as text rather than a number.
 */
package com.belronex.core.data.model.booking.network

data class BookingVehicle(
    val id: String? = null,
    val make: String? = null,
    val model: String? = null,
    val year: String? = null,
    val plate: String? = null,
    val colour: String? = null,
    val licenceRegistration: String? = null,
    val reference: String? = null,
    val mapIconUrl: String? = null,
)
