package app.menu

import app.navigation2.Flow
import app.navigation2.FlowLauncher
import app.session.LogoutUseCase
import app.util2.FlowTargets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private const val SCREENS = "com.belronex.passengerapp.presentation.screens"

/**
 * Starts the screens that the side menu's entries lead to.
 */
class MenuNavigator(
    private val flowLauncher: FlowLauncher,
    private val logoutUseCase: LogoutUseCase
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun openBookings() {
        flowLauncher.launch(Flow("$SCREENS.history.presentation.HistoryActivity"), null)
    }

    fun openProfile() {
        flowLauncher.launch(Flow("$SCREENS.profile.presentation.ProfileActivity"), null)
    }

    // Signs out, then shows the login flow in a fresh task
    fun logout() {
        scope.launch {
            logoutUseCase.logout(null)
            flowLauncher.launch(FlowTargets.EXIT_FLOW, null)
        }
    }
}
