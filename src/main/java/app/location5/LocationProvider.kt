/*
 * Contract for checking location settings and reading the latest known device position.
 */
package app.location5

import app.location3.LocationResult
import result.Result

interface LocationProvider {

    suspend fun requestLocation(
        showResolutionDialog: Boolean,
    ): Result

    fun getLocationState(): LocationResult
}
