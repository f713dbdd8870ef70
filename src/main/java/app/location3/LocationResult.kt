/*
 * Outcome of a location lookup: coordinates, possibly from the last known fix; no location found;
 * or an error whose detail may be absent.
 */
package app.location3

import app.address.DomainCoordinates
import app.error.AppError

sealed class LocationResult {

    data class Location(val coordinates: DomainCoordinates, val isLastKnowLocation: Boolean?) :
        LocationResult()

    data object LocationNotFound : LocationResult()
    data class Error(val error: AppError? = null) : LocationResult()

}
