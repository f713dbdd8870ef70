/*
 * Contract for handling a nullable Action navigation event in a suspending call.
 */
package app.navigation2

import app.events.Action

interface NavigationEventHandler {

    suspend fun handleNavigation(event: Action?): Unit?
}
