/*
 * Opens the exit flow through the flow launcher, passing an optional Action in the extras and
 * logging, rather than throwing, when the launch fails with a PricingException.
 */
package app.navigation6

import android.os.Bundle
import app.events.Action
import app.navigation2.FlowLauncher
import app.navigation2.FlowLauncherImpl
import app.util2.FlowTargets
import app.logging.AppLogger
import app.support.BookingLogHelper
import error.PricingException

class ExitFlowStarter(
    navigator: FlowLauncherImpl
) {

    private val navigator: FlowLauncher = navigator

    fun start(parameters: Action?) {
        try {
            navigator.launch(
                target = FlowTargets.EXIT_FLOW,
                extras = Bundle().apply {
                    // A null Action leaves the Bundle empty instead of storing a null parcelable
                    // under the key.
                    parameters?.let {
                        putParcelable("EXTRA_NAVIGATION_PARAMS", it)
                    }
                }
            )
        } catch (exception: PricingException) {
            AppLogger.error(BookingLogHelper.getTag(this), "Flow unavailable", exception)
        }
    }

}
