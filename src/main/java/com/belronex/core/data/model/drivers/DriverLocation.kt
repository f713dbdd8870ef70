/*
 * Latitude, longitude and last update time of a driver, each nullable.
 */
package com.belronex.core.data.model.drivers

data class DriverLocation(
    val lastUpdatedAt: Long? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)
