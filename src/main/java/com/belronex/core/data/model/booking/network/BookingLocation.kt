/*
 * Describes a booking location by coordinates, address and type tags, with flags for user
 * labelling and pickup use. All fields are nullable except wasLabelAddedByUser, which defaults to
 * false.
 */
package com.belronex.core.data.model.booking.network

import app.annotations.AliasName

/**
 * The field: use-site target puts each AliasName on the backing field, not on the constructor
 * parameter or the getter.
 */
data class BookingLocation(
    @field:AliasName("latitude")
    val latitude: Double? = null,
    @field:AliasName("longitude")
    val longitude: Double? = null,
    @field:AliasName("address")
    val address: String? = null,
    @field:AliasName("locationTypes")
    val locationTypes: List<String>? = null,
    @field:AliasName("wasLabelAddedByUser")
    val wasLabelAddedByUser: Boolean = false,
    @field:AliasName("dispatchAddressId")
    val dispatchAddressId: String? = null,
    @field:AliasName("isPickupLocation")
    val isPickupLocation: Boolean? = null
)
