/*
 * Starts a flow through FlowLauncher. It picks the skip-home or default target from a flag and
 * attaches an optional Action under EXTRA_NAVIGATION_PARAMS.
 */
package app.navigation5

import android.os.Bundle
import app.events.Action
import app.logging.AppLogger
import app.navigation2.FlowLauncher
import app.navigation2.FlowLauncherImpl
import app.navigation2.Flow as FlowTarget
import app.support.tag
import app.util2.FlowTargets
import error.PricingException

class FlowNavigator(
    flowLauncher: FlowLauncherImpl
) {

    private val flowLauncher: FlowLauncher = flowLauncher

    fun navigate(
        shouldSkipHome: Boolean = false,
        payload: Action? = null
    ) {
        if (shouldSkipHome) {
            navigateTo(FlowTargets.SKIP_HOME, payload)
        } else if (!shouldSkipHome) {
            navigateTo(FlowTargets.DEFAULT, payload)
        }
    }

    fun navigateTo(
        target: FlowTarget,
        params: Action?
    ) {
        try {
            // A Bundle is always passed. With no params it is empty.
            flowLauncher.launch(target, Bundle().apply {
                params?.let {
                    putParcelable("EXTRA_NAVIGATION_PARAMS", it)
                }
            })
        } catch (ex: PricingException) {
            AppLogger.errorWithException(
                tag(this@FlowNavigator), "Flow unavailable", ex
            )
        }
    }
}
