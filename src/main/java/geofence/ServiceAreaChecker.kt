package geofence

import result.Outcome

interface ServiceAreaChecker {
    /**
     * Checks whether the provided location is within the service area.
     *
     * @return [Outcome] holding `true` when the location is within the service area.
     */
    suspend fun isWithinServiceArea(latitude: Double, longitude: Double): Outcome<Boolean>

}
