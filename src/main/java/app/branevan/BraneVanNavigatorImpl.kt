/*
 * Finds the nav controller of the current activity's nav host fragment, inflates a navigation
 * graph and sets it on the UI thread. Finishing closes whatever activity the holder tracks at that
 * moment.
 */
package app.branevan

import androidx.navigation.fragment.NavHostFragment
import lifecycle.ActivityContextProvider as CurrentActivityHolder
import app.events.Action
import com.belronex.fleetcars.R

class BraneVanNavigatorImpl(
    private val activityHolder: CurrentActivityHolder
) : BraneVanNavigator {

    override suspend fun handleNavigation(event: Action?) {
        // Returns without doing anything when there is no current activity, or when the host
        // fragment is missing or not a NavHostFragment.
        val navController = activityHolder.currentActivity?.let {
            (it.supportFragmentManager.findFragmentById(R.id.activity_manage_coupons_flow_nav_host) as? NavHostFragment)?.navController
        } ?: return

        val navInflater = navController.navInflater ?: return

        val navGraph = navInflater.inflate(R.xml.nav_graph_manage_coupons)

        // setGraph touches views, so it is posted to the UI thread rather than run on the calling
        // coroutine's thread.
        activityHolder.currentActivity?.runOnUiThread {
            navController.setGraph(navGraph, null)
        }
    }

    override fun finishActivity() {
        val activity = activityHolder.currentActivity

        activity?.finish()
    }
}
