/*
 * Declares planning a route through coordinate stops, any of which may be null, and resolving a
 * place name to a PermissionResult.
 */
package app.route

import app.address.DomainCoordinates
import permission2.PermissionResult

interface RoutePlanner {
    fun planRoute(stops: List<DomainCoordinates?>)
    fun resolveLocation(name: String): PermissionResult
}
