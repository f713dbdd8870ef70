package app.navigation

import app.compat.DispatchRunnable
import app.events.Action
import app.navigation2.FlowLauncher
import app.navigation2.FlowLauncherImpl
import app.navigation2.ResultScreen
import app.util2.FlowTargets
import domain.Booking2
import history.navigation.HistoryCoordinator
import history.navigation.HistoryCoordinatorImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.ActivityContextProvider

class SytaTraAuthorizationCoordinatorImpl(
    private val activityProvider: ActivityContextProvider,
    flowLauncher: FlowLauncherImpl,
    historyCoordinator: HistoryCoordinatorImpl
) : ResultScreen {

    private val navigator = flowLauncher as FlowLauncher

    private val prebookingNavigator = historyCoordinator as HistoryCoordinator

    override suspend fun handleNavigation(action: Action?) {
        if (action is Action.SytaTraAuthorization) {
            activityProvider.getCurrentActivity()
                ?.runOnUiThread(DispatchRunnable(20, this, action))
        }
    }

    override fun dismiss() {
        activityProvider.getCurrentActivity()?.runOnUiThread(DismissRunnable(this, 22))
    }

    override fun goToPrebookingDetails(booking: Booking2?) {
        GlobalScope.launch(Dispatchers.Main) {
            navigator.launch(FlowTargets.getPrebookingDetails(), null)

            delay(1000)
            prebookingNavigator.handleNavigation(null)
            prebookingNavigator.openBookingDetails(booking)
        }
    }

}
