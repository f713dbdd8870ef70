/*
 * Fetches drivers near a point by delegating to the service with the fixed value 7 and AVAILABLE
 * status.
 */
package location

import availability.AvailabilityStatus
import app.nearby.NearbyVehiclesService

class LocatorImpl(
    private val service: NearbyVehiclesService
): Locator {
    override suspend fun fetch(lat: Double, lng: Double) = service.searchNearby(
        lat, lng, 7, AvailabilityStatus.AVAILABLE
    )
}
