package app.tipsnav

import androidx.navigation.fragment.NavHostFragment
import com.belronex.fleetcars.R
import lifecycle.ActivityContextProvider

/**
 * Shows the tip settings screens in the tips activity's navigation host.
 */
class TipsNavigator(
    private val activityProvider: ActivityContextProvider,
) {

    fun start() {
        val navController = activityProvider.currentActivity
            ?.let { (it.supportFragmentManager.findFragmentById(R.id.activity_tips_nav_host) as? NavHostFragment)?.navController }
        navController
            ?.navInflater
            ?.inflate(R.xml.nav_graph_tips)
            ?.let { navGraph ->
                activityProvider.currentActivity?.runOnUiThread {
                    navController.graph = navGraph
                }
            }
    }
}
