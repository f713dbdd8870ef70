/*
 * Drives the profile activity's navigation host. start sets the profile graph, the go and back
 * methods move within that graph, and dismissProfile finishes the activity. Each call looks the
 * controller up again from the current activity, and does nothing when there is no activity or no
 * NavHostFragment in the host container.
 */
package app.navigation.settings

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belronex.fleetcars.R
import lifecycle.ActivityContextProvider

class ProfileNavigator(
    val contextProvider: ActivityContextProvider,
) {

    // The nav host's controller is there once the activity has set its layout (its view only after onStart)
    private fun navController(): NavController? = contextProvider.currentActivity
        ?.let { (it.supportFragmentManager.findFragmentById(R.id.activity_profile_nav_host) as? NavHostFragment)?.navController }

    fun start() {
        val navController = navController()
        navController
            ?.navInflater
            ?.inflate(R.xml.nav_graph_profile)
            ?.let { navGraph ->
                contextProvider.currentActivity?.runOnUiThread {
                    // Setting the graph shows its start destination; the go methods navigate
                    // within this graph, so start runs before them.
                    navController.graph = navGraph
                }
            }
    }

    fun goToEditNames() = navigateTo(R.id.nav_graph_profile_edit_names)

    fun goToUserEmailEntry() = navigateTo(R.id.nav_graph_profile_email)

    fun goToUserCommunicationLanguage() = navigateTo(R.id.nav_graph_profile_communication_language)

    fun goBackToUserProfile() {
        contextProvider.currentActivity?.runOnUiThread { navController()?.popBackStack() }
    }

    fun dismissProfile() {
        contextProvider.currentActivity?.finish()
    }

    private fun navigateTo(destinationId: Int) {
        contextProvider.currentActivity?.runOnUiThread { navController()?.navigate(destinationId) }
    }
}
