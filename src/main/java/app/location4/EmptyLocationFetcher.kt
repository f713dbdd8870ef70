package app.location4

import app.location3.LocationResult

/**
 * A [LocationFetcher] which always returns a location not found result.
 */
internal class EmptyLocationFetcher : LocationFetcher {
    override suspend fun fetchLocation() = LocationResult.LocationNotFound
}
