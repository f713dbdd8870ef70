package vehiclemodels

/** The vehicle type of a booking as the prebooking edit screen shows it: name, seats, icon; a tap picks another. */
data class VehicleModel(
    val name: String,
    val seats: String = "",
    val icon: Int? = null,
    val onClick: (() -> Unit)? = null,
)
