/*
 * Rating data: an optional numeric rate, free-text comment and the type of entity being rated.
 */
package com.belronex.core.data.model.booking.network

data class BookingRating(
    val rate: Float? = null,
    val comment: String? = null,
    val entityType: BookingEntityType? = null
)
