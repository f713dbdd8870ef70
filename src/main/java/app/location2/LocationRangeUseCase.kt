/*
 * Checks whether a latitude and longitude lie inside the service area.
 */
package app.location2

import result.Outcome

interface LocationRangeUseCase {
  suspend fun isWithinArea(lat: Double, lng: Double): Outcome<Boolean>
}
