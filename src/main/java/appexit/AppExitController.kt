package appexit

import app.navigation2.NavigationEventHandler

interface AppExitController : NavigationEventHandler {
    suspend fun runExitAction()
    fun closeApp()
}
