/*
 * Contract for resolving the device's current coordinates, with an option to prompt the user.
 */
package app.location

import location2.LocationResult

interface CurrentCoordinatesUseCase {
    suspend fun fetchCurrentLocationCoordinates(promptEnableLocation: Boolean): LocationResult
}
