package app.tormetor

/** The driver's details under the names the booking mapper gives them. */
fun DriverDetailsInfoModel(
    estimatedArrivalTime2: Int?,
    driverName: String?,
    driverFirstName: String?,
    driverLastName: String?,
    driverImageUrl: String?,
    vehicleCallsign: String?,
    vehicleNumberPlate: String?,
    driverOperatorCallsign: String?,
) = DriverDetailsInfoModel(
    eta = estimatedArrivalTime2,
    driverName = driverName,
    driverFirstName = driverFirstName,
    driverLastName = driverLastName,
    driverImageUrl = driverImageUrl,
    vehicleId = vehicleCallsign,
    vehicleInfo = vehicleNumberPlate,
    driverId = driverOperatorCallsign,
)

// The lines of the driver card (DriverInfoCard and the photo column of DetailScreen)
val DriverDetailsInfoModel.image: String? get() = driverImageUrl

val DriverDetailsInfoModel.name: String? get() = driverName

/** The vehicle: colour, make, model and plate. */
val DriverDetailsInfoModel.title: String? get() = vehicleInfo

/** The minutes until the driver arrives (shown when positive). */
val DriverDetailsInfoModel.count: Int? get() = eta

val DriverDetailsInfoModel.firstDetail: String? get() = vehicleId

val DriverDetailsInfoModel.secondDetail: String? get() = driverId

/** The driver's rating, when there is one. */
val DriverDetailsInfoModel.footer: String? get() = driverRating?.takeIf { it > 0 }?.toString()
