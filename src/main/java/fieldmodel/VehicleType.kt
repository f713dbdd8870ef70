package fieldmodel

/**
 * The kind of vehicle an offer is for; [value] is the name the server sends in the offer properties.
 */
enum class VehicleType(val value: String) {
    REGULAR("regular"),
    WHEELCHAIR("wheelchair"),
}
