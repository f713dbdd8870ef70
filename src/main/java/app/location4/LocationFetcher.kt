package app.location4

import app.location3.LocationResult

/**
 * A contract which defines the behaviour of fetching a latitude and longitude [LocationResult].
 */
internal interface LocationFetcher {
    suspend fun fetchLocation(): LocationResult
}
