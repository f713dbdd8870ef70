/*
 * Handles the prompt asking for authorization of a prebooking and what follows its result.
 * handleNavigation opens the authorization sheet on the booking nav host only for
 * SytaTraAuthorization actions, and only when that sheet is not already the current destination.
 * dismiss pops the history coordinator's back stack. handleResult launches the prebooking details
 * flow, waits one second, then has the history coordinator open the given booking. Navigation
 * steps run on the main thread.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import app.events.Action
import app.navigation2.FlowLauncher
import app.navigation2.FlowLauncherImpl
import app.navigation2.ResultScreen
import app.util2.FlowTargets
import com.belronex.fleetcars.R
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

    /**
     * Any other action type, and null, is ignored.
     */
    override suspend fun handleNavigation(action: Action?) {
        if (action is Action.SytaTraAuthorization) {
            val activity = activityProvider.currentActivity ?: return
            activity.runOnUiThread {
                // the sheet opens once: not again over itself (the booking screen checks again on each refresh)
                if (showsAuthorization(activity)) return@runOnUiThread
                // Missing nav host or controller errors are swallowed, so the sheet simply does
                // not open.
                try {
                    Navigation.findNavController(activity, R.id.activity_booking_nav_host)
                        .navigate(R.id.nav_graph_prebooking_action_authorization_required, bundleOf("bookingId" to action.bookingId))
                } catch (ignored: IllegalArgumentException) {
                } catch (ignored: IllegalStateException) {
                }
            }
        }
    }

    /**
     * Yields false when the lookup throws, which lets handleNavigation attempt the navigate,
     * guarded by the same catches.
     */
    private fun showsAuthorization(activity: android.app.Activity) = try {
        Navigation.findNavController(activity, R.id.activity_booking_nav_host).currentDestination?.id == R.id.nav_graph_prebooking_authorization_required
    } catch (noNavHost: IllegalArgumentException) {
        false
    } catch (noNavController: IllegalStateException) {
        false
    }

    override fun dismiss() {
        activityProvider.currentActivity?.runOnUiThread { prebookingNavigator.popBackStack() }
    }

    override fun handleResult(booking: Booking2) {
        // GlobalScope ties this coroutine to no screen, so it runs to the end even if the activity
        // goes away.
        GlobalScope.launch(Dispatchers.Main) {
            navigator.launch(FlowTargets.getPrebookingDetails(), null)

            // The history coordinator is called only 1000 ms after the flow launch, first with
            // null, then with the booking.
            delay(1000)
            prebookingNavigator.handleNavigation(null)
            prebookingNavigator.openBookingDetails(booking)
        }
    }

}
