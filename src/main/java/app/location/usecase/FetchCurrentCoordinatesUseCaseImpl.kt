/*
 * Gets the device's current coordinates. It asks the location provider for a location, passing on
 * whether to prompt the user to enable location. It then reads the provider's resulting state and
 * translates it into the LocationResult type that callers receive.
 */
package app.location.usecase

import app.error.AppError
import app.location.CurrentCoordinatesUseCase
import app.location5.LocationProvider
import app.permission.domain.PermissionRepository
import app.permission.usecase.RequestPermissionsUseCase
import location2.LocationResult

class FetchCurrentCoordinatesUseCaseImpl(
    val locationRepository: LocationProvider,
    val permissionRepository: PermissionRepository,
    val requestPermissionsUseCase: RequestPermissionsUseCase,
) : CurrentCoordinatesUseCase {

    override suspend fun fetchCurrentLocationCoordinates(promptEnableLocation: Boolean): LocationResult {
        locationRepository.requestLocation(promptEnableLocation)
        // A found location keeps its coordinates and its last-known flag, with null read as false.
        // A location that wasn't found maps to LocationDisabled. An error that carries no AppError
        // of its own gets a generic message.
        return when (val state = locationRepository.getLocationState()) {
            is app.location3.LocationResult.Location ->
                LocationResult.Coordinates(state.coordinates, state.isLastKnowLocation == true)
            app.location3.LocationResult.LocationNotFound -> LocationResult.LocationDisabled
            is app.location3.LocationResult.Error ->
                LocationResult.Error(state.error ?: AppError("Unable to determine the location."))
        }
    }
}
