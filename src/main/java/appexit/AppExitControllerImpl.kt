/*
 * Routes every exit entry point to one suspend exit handler, passing the given action or null.
 * closeApp is separate: it finishes the current activity's task affinity directly.
 */
package appexit

import android.app.Activity
import app.events.Action
import lifecycle.ActivityContextProvider
import exithandler.AppExitHandler

class AppExitControllerImpl(
    private val activityProvider: ActivityContextProvider,
    exitHandler: AppExitHandler,
) : AppExitController {

    /**
     * AppExitHandler is used as a suspend (Action?) -> Unit, so it is called like a function.
     */
    private val exitHandler: suspend (Action?) -> Unit = exitHandler

    override suspend fun handleNavigation(action: Action?) {
        // No-op
    }

    override suspend fun runExitAction() {
        exitHandler(null)
    }

    override suspend fun start(action: Action?) {
        exitHandler(action)
    }

    override suspend fun onLoginComplete() {
        exitHandler(null)
    }

    override fun closeApp() {
        try {
            // currentActivity is read again at each use; if it is null, nothing happens.
            activityProvider.currentActivity?.finishAffinity()
        } catch (e: IllegalStateException) {
            // After an IllegalStateException, the result is marked cancelled before the second
            // finishAffinity attempt.
            activityProvider.currentActivity?.setResult(Activity.RESULT_CANCELED)
            activityProvider.currentActivity?.finishAffinity()
        }
    }
}
