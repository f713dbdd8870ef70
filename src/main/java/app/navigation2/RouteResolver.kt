/*
 * Contract for resolving a route string into a Result.
 */
package app.navigation2

import result.Result

interface RouteResolver {

    fun resolveRoute(route: String): Result
}
