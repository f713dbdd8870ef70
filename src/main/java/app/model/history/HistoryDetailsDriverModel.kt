/*
 * Holds the driver name and vehicle description; either may be null.
 */
package app.model.history

data class HistoryDetailsDriverModel(
    val driverName: String?,
    val vehicleDescription: String?,
)
