/*
 * Answers the area check by passing coordinates straight to the service-area checker. Its Outcome
 * is returned unchanged.
 */
package app.location2

import app.coverage2.CoverageNetworkDataSource
import geofence.ServiceAreaChecker
import result.Outcome

class LocationRangeUseCaseImpl(
  locationRepository: CoverageNetworkDataSource
) : LocationRangeUseCase {

  private val locationRepository: ServiceAreaChecker = locationRepository

  override suspend fun isWithinArea(lat: Double, lng: Double): Outcome<Boolean> {
    return locationRepository.isWithinServiceArea(lat, lng)
  }
}
