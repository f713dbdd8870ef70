/*
 * Drives the tips activity's navigation host through whichever activity the provider reports as
 * current. start installs the tips graph; goToCustomTip pushes the custom-tip destination,
 * onDismissCustomTip pops it, and onDismissDefaultTip finishes the activity. With no current
 * activity or no host fragment, each call does nothing.
 */
package app.tipsnav

import androidx.navigation.fragment.NavHostFragment
import com.belronex.fleetcars.R
import lifecycle.ActivityContextProvider

/**
 * Shows the tip settings screens in the tips activity's navigation host.
 */
class TipsNavigator(
    private val activityProvider: ActivityContextProvider,
) : tip.CustomTipNavigator {

    fun start() {
        val navController = activityProvider.currentActivity
            ?.let { (it.supportFragmentManager.findFragmentById(R.id.activity_tips_nav_host) as? NavHostFragment)?.navController }
        // The graph is inflated on the calling thread, and only the step that installs it is
        // posted to the UI thread.
        navController
            ?.navInflater
            ?.inflate(R.xml.nav_graph_tips)
            ?.let { navGraph ->
                activityProvider.currentActivity?.runOnUiThread {
                    navController.graph = navGraph
                }
            }
    }

    private fun navController() = activityProvider.currentActivity
        ?.let { (it.supportFragmentManager.findFragmentById(R.id.activity_tips_nav_host) as? NavHostFragment)?.navController }

    override fun goToCustomTip() {
        activityProvider.currentActivity?.runOnUiThread { navController()?.navigate(R.id.nav_graph_tips_custom_tip) }
    }

    override fun onDismissCustomTip() {
        activityProvider.currentActivity?.runOnUiThread { navController()?.popBackStack() }
    }

    override fun onDismissDefaultTip() {
        activityProvider.currentActivity?.finish()
    }
}
