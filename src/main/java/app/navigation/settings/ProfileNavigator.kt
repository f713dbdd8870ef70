package app.navigation.settings

import androidx.navigation.findNavController
import com.belronex.fleetcars.R
import lifecycle.ActivityContextProvider

class ProfileNavigator(
    val contextProvider: ActivityContextProvider,
) {

    fun start() {
        val navController = contextProvider.currentActivity
            ?.findNavController(R.id.activity_profile_nav_host)
        navController
            ?.navInflater
            ?.inflate(R.xml.nav_graph_profile)
            ?.let { navGraph ->
                contextProvider.currentActivity?.runOnUiThread {
                    navController.graph = navGraph
                }
            }
    }
}
