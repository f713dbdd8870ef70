/*
 * Driver and vehicle details for the detail screen. Every field is optional. driverRating defaults
 * to 0, while every other field defaults to null.
 */
package app.tormetor

data class DriverDetailsInfoModel(
    val eta: Int? = null,
    val driverName: String? = null,
    val driverFirstName: String? = null,
    val driverLastName: String? = null,
    val driverImageUrl: String? = null,
    val driverRating: Int? = 0,
    val vehicleId: String? = null,
    val vehicleInfo: String? = null,
    val driverId: String? = null,
)
