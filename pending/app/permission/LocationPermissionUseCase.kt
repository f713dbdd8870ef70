/*
 * Calls the route planner's planRoute with the fine and coarse location permission names, packed
 * by CollectionsUtil.fromArray, whenever location permissions are requested.
 */
package app.permission

import android.Manifest
import app.route.RoutePlanner
import app.util.CollectionsUtil

class LocationPermissionUseCase(private val locationRepository: RoutePlanner) :
    LocationPermissionSource {
    override suspend fun requestLocationPermissions() {
        locationRepository.planRoute(
            CollectionsUtil.fromArray(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

}
