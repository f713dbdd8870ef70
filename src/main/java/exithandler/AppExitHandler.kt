package exithandler

import app.events.Action
import app.navigation.LauncherFlowCoordinatorImpl

/**
 * The launcher's exit action: leaves the launcher for the user's first screen (login, onboarding, the deprecation
 * notice, the ride in progress or the booking map), handing on the navigation parameters.
 */
class AppExitHandler(
    private val launcherFlowCoordinator: LauncherFlowCoordinatorImpl,
) : suspend (Action?) -> Unit {

    override suspend fun invoke(params: Action?) {
        launcherFlowCoordinator.start(params)
    }
}
