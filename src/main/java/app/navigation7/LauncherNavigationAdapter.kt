package app.navigation7

import app.events.Action
import appexit.AppExitController
import appexit.AppExitControllerImpl

/**
 * The launcher's screen loader: hands the deep-link action to the launcher flow coordinator's start.
 */
class LauncherNavigationAdapter(
    coordinator: AppExitControllerImpl,
) : suspend (Action?) -> Unit {

    private val coordinator: AppExitController = coordinator

    override suspend fun invoke(action: Action?) {
        coordinator.start(action)
    }
}
