/*
 * Contract for finding drivers near a point, filtered by availability status; the radius may be
 * null.
 */
package app.nearby

import availability.AvailabilityStatus
import domain.DomainDriver
import result.Outcome

interface NearbyVehiclesService {
    suspend fun searchNearby(
        latitude: Double,
        longitude: Double,
        radius: Int?,
        type: AvailabilityStatus,
    ): Outcome<List<DomainDriver>>
}
