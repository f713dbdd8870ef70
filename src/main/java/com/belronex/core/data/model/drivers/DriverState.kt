/*
 * Combines a driver's status and location with ids and an icon URL, all nullable.
 */
package com.belronex.core.data.model.drivers

data class DriverState(
    val driverId: String? = null,
    val driverStatus: DriverStatus? = null,
    val driverLocation: DriverLocation? = null,
    val fleetId: String? = null,
    val mapIconUrl: String? = null
)
