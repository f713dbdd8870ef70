package app.navigation7

import app.events.Action
import appexit.AppExitController
import appexit.AppExitControllerImpl

/**
 * The login screen's screen loader: hands the navigation action to the login navigator's handleNavigation.
 */
class LoginNavigationAdapter(
    navigator: AppExitControllerImpl,
) : suspend (Action?) -> Unit {

    private val navigator: AppExitController = navigator

    override suspend fun invoke(action: Action?) {
        navigator.handleNavigation(action)
    }
}
