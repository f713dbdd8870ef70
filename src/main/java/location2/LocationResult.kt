package location2

import app.address.DomainCoordinates
import app.error.AppError

/**
 * Sealed set of four location outcomes: coordinates with an approximation flag, location disabled,
 * permission missing, or an error.
 */
sealed class LocationResult {
    data class Coordinates(
        val coordinates: DomainCoordinates,
        val isApproximate: Boolean,
    ) : LocationResult()

    data object LocationDisabled : LocationResult()
    data object LocationPermissionMissing : LocationResult()

    data class Error(
        val error: AppError,
    ) : LocationResult()
}
