/*
 * Resolves the device's current coordinates in three stages. It first checks coarse and fine
 * location permissions, then asks the location provider for its state. If no location was found,
 * it calls requestLocation and maps that result to an outcome. Missing permission returns early,
 * before the provider is touched, and can optionally ask for permissions first. Each branch logs
 * under this class's tag and returns one LocationResult variant.
 */
package app.location

import android.Manifest
import app.error.AppError
import app.logging.AppLogger
import app.permission.LocationPermissionSource
import app.route.RoutePlanner
import app.support.BookingLogHelper
import location2.LocationResult
import app.location5.LocationProvider
import permission2.PermissionResult
import result.Result

class CurrentCoordinatesUseCaseImpl(
    private val locationSource: LocationProvider,
    private val permissionRequester: RoutePlanner,
    private val locationSettingsPrompt: LocationPermissionSource,
): CurrentCoordinatesUseCase {

    override suspend fun fetchCurrentLocationCoordinates(promptEnableLocation: Boolean): LocationResult {

        val coarse = permissionRequester.resolveLocation(Manifest.permission.ACCESS_COARSE_LOCATION)
        val fine = permissionRequester.resolveLocation(Manifest.permission.ACCESS_FINE_LOCATION)

        // Either permission is enough: the call fails only when neither is Granted, so coarse
        // Granted with fine not granted still goes on.
        if (coarse != PermissionResult.Granted && fine != PermissionResult.Granted) {
            // LocationPermissionMissing is returned whether or not the permission prompt is shown.
            if (promptEnableLocation) locationSettingsPrompt.requestLocationPermissions()
            AppLogger.warn(BookingLogHelper.tag(this), "Permission missing")
            return LocationResult.LocationPermissionMissing
        }

        when (val result = locationSource.getLocationState()) {
            is app.location3.LocationResult.Location -> {
                AppLogger.info(
                    BookingLogHelper.tag(this),
                    "Location: isLastKnowLocation:" + result.isLastKnowLocation + " " + result.coordinates
                )
                // isApproximate is set only when isLastKnowLocation equals true, so a last-known
                // position is flagged while anything else is reported as precise.
                return LocationResult.Coordinates(
                    coordinates = result.coordinates,
                    isApproximate = result.isLastKnowLocation == true
                )
            }
            is app.location3.LocationResult.Error -> {
                AppLogger.error(BookingLogHelper.tag(this), "Error: ${result.error}")
                // The provider's own error is only logged, and callers get a generic AppError.
                return LocationResult.Error(AppError("Something went wrong getting location"))
            }
            // There is no return in this branch, so a missing location falls through to the
            // requestLocation call below.
            app.location3.LocationResult.LocationNotFound -> {
                AppLogger.warn(BookingLogHelper.tag(this), "Location not found")
            }
        }

        // requestLocation is called with false, and its Result alone decides the outcome; an
        // ErrorResult is reported as location being disabled.
        val enabled = locationSource.requestLocation(false)
        return when (enabled) {
            is Result.ErrorResult -> {
                AppLogger.error(BookingLogHelper.tag(this), "Error: Location disabled")
                LocationResult.LocationDisabled
            }
            // Loading means the request did not fail but still gave no coordinates, so the caller
            // gets an error asking it to try again.
            Result.Loading -> {
                AppLogger.warn(BookingLogHelper.tag(this), "LocationNotFound Location enabled")
                LocationResult.Error(
                    AppError("Something went wrong, try fetching location again")
                )
            }
        }
    }
}
