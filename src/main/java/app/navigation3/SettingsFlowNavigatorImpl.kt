/*
 * Implements settings navigation by handing favourite creation and editing to the settings
 * coordinator, and by installing the settings graph when navigation is handled.
 */
package app.navigation3

import androidx.navigation.fragment.NavHostFragment
import app.events.Action
import com.belronex.fleetcars.R
import lifecycle.ActivityContextProvider

class SettingsFlowNavigatorImpl(
    private val activityProvider: ActivityContextProvider,
    private val settingsCoordinator: SettingsCoordinator,
) : SettingsFlowNavigator {

    override fun navigateTo(params: Action.CreateFavourite) {
        settingsCoordinator.start(params)
    }

    override fun navigateToDetails(params: Action.EditFavourite) {
        settingsCoordinator.start(params)
    }

    /**
     * Finishes the current activity, if there is one, directly rather than posting to the UI
     * thread.
     */
    override fun dismiss() {
        activityProvider.currentActivity?.finish()
    }

    /**
     * The action is not used. Every call re-inflates the settings graph and sets it on the UI
     * thread, replacing any graph already there.
     */
    override suspend fun handleNavigation(action: Action?) {
        val navController = activityProvider.currentActivity
            ?.let { (it.supportFragmentManager.findFragmentById(R.id.activity_settings_nav_host) as? NavHostFragment)?.navController }
        navController
            ?.navInflater
            ?.inflate(R.xml.nav_graph_settings)
            ?.let { navGraph ->
                activityProvider.currentActivity?.runOnUiThread {
                    navController?.graph = navGraph
                }
            }
    }
}
