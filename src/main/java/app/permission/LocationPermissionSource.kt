/*
 * Contract for a suspending request for location permissions.
 */
package app.permission

interface LocationPermissionSource {
    suspend fun requestLocationPermissions()
}
