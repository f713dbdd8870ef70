/*
 * Starts a navigation flow, either as a new task or as the standard target. Any Action is packed
 * into a Bundle and handed to the core launcher.
 */
package appexit

import android.os.Bundle
import app.events.Action
import app.logging.AppLogger
import app.navigation2.FlowLauncher as CoreFlowLauncher
import app.navigation2.FlowLauncherImpl
import app.support.BookingLogHelper
import app.util2.FlowTargets
import error.PricingException

class FlowLauncher(
    navigator: FlowLauncherImpl,
) {
    private val navigator: CoreFlowLauncher = navigator

    fun openFlow(isNewTask: Boolean, action: Action? = null) {
        // isNewTask only chooses between the two FlowTargets entries.
        val target = if (isNewTask) FlowTargets.newTask else FlowTargets.standard
        try {
            val bundle = Bundle()
            if (action != null) {
                // putParcelable requires Action to be Parcelable; with no action, the bundle goes
                // out empty.
                bundle.putParcelable("EXTRA_NAVIGATION_PARAMS", action)
            }
            navigator.launch(target, bundle)
        } catch (e: PricingException) {
            AppLogger.errorWithException(
                message = "Flow unavailable",
                exception = e,
                tag = BookingLogHelper.tagFor(this)
            )
        }
    }
}
