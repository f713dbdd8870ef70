/*
 * Holds an address with optional coordinates, location types and a dispatch address id; every
 * field defaults to null.
 */
package com.belronex.core.data.model.recents

import app.annotations.AliasName

/**
 * Each AliasName equals its own property name.
 */
data class RecentAddress(
    @field:AliasName("id") val id: String? = null,
    @field:AliasName("latitude") val latitude: Double? = null,
    @field:AliasName("longitude") val longitude: Double? = null,
    @field:AliasName("address") val address: String? = null,
    @field:AliasName("locationTypes") val locationTypes: List<String?>? = null,
    @field:AliasName("dispatchAddressId") val dispatchAddressId: String? = null
)
