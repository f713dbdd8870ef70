/*
 * Loads the add-card navigation graph into the nav host of whichever activity
 * ActivityContextProvider reports as current, and closes that activity to finish the flow.
 */
package nav.action

import androidx.navigation.fragment.NavHostFragment
import app.events.Action
import com.belronex.fleetcars.R
import lifecycle.ActivityContextProvider
import androidx.navigation.NavController

class AddCardFlowNavigator(private val host: ActivityContextProvider): FlowNavigator {

    /**
     * Looked up on each access so it follows the current activity; null when there is no activity,
     * no such fragment, or the fragment is not a NavHostFragment.
     */
    private val navController: NavController?
        get() = host.currentActivity
            ?.supportFragmentManager
            ?.findFragmentById(R.id.activity_add_card_flow_nav_host)
            ?.let { f -> (f as? NavHostFragment)?.navController }

    override suspend fun handleNavigation(action: Action?) {
        host.currentActivity?.runOnUiThread {
            // The action is ignored: every call replaces the graph, which restarts the flow at its
            // start destination.
            navController?.let { it.graph = it.navInflater.inflate(R.xml.nav_graph_add_card_flow) }
        }
    }

    override fun finishFlow() {
        host.currentActivity?.finish()
    }
}
