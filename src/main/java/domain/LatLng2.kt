/*
 * Holds a plain latitude and longitude pair; it is not a data class, so equality is by reference.
 */
package domain

class LatLng2(
    val latitude: Double,
    val longitude: Double
)
