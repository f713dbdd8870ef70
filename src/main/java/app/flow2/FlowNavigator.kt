/*
 * Launches the flow named by FlowTargets.target, passing an optional action in the launch Bundle;
 * a PricingException from the launcher is logged and swallowed, while other exceptions propagate.
 */
package app.flow2

import android.os.Bundle
import app.events.Action
import app.logging.AppLogger
import app.navigation2.FlowLauncher
import app.navigation2.FlowLauncherImpl
import app.support.BookingLogHelper
import app.util2.FlowTargets
import error.PricingException

class FlowNavigator(launcher: FlowLauncherImpl) {

    val navigator: FlowLauncher = launcher

    fun navigate(action: Action?) {
        val target = FlowTargets.target

        try {
            navigator.launch(target, Bundle().apply {
                // A null action yields an empty Bundle, not a missing one.
                action?.let { putParcelable("EXTRA_NAVIGATION_PARAMS", action) }
            })
        } catch (ex: PricingException) {
            AppLogger.errorWithException(BookingLogHelper.tag(this@FlowNavigator), "Flow unavailable", ex)
        }
    }
}
