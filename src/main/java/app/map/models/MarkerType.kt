/*
 * An enum of the marker kinds on the map: pickup, destination and nearby.
 */
package app.map.models

enum class MarkerType {
    PICKUP,
    DESTINATION,
    NEARBY
}
