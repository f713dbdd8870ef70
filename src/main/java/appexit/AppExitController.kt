/*
 * Contract for leaving or closing the app, and for running an exit action at start or after login.
 */
package appexit

import app.events.Action
import app.navigation2.NavigationEventHandler

interface AppExitController : NavigationEventHandler {
    suspend fun runExitAction()
    fun closeApp()
    suspend fun start(action: Action?)
    suspend fun onLoginComplete()
}
