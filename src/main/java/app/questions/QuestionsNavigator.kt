/*
 * Loads the questions navigation graph into the current activity's nav host, and finishes that
 * activity when the questions are dismissed.
 */
package app.questions

import androidx.navigation.fragment.NavHostFragment
import com.belronex.fleetcars.R
import lifecycle.ActivityContextProvider

/**
 * Shows the questions screens in the questions activity's navigation host.
 */
class QuestionsNavigator(
    private val activityProvider: ActivityContextProvider,
) {

    fun start() {
        // Null when there is no current activity or the host fragment is not a NavHostFragment;
        // start then does nothing.
        val navController = activityProvider.currentActivity
            ?.let { (it.supportFragmentManager.findFragmentById(R.id.activity_questions_flow_nav_host) as? NavHostFragment)?.navController }
        navController
            ?.navInflater
            ?.inflate(R.xml.nav_graph_questions)
            ?.let { navGraph ->
                activityProvider.currentActivity?.runOnUiThread {
                    navController.graph = navGraph
                }
            }
    }

    fun onQuestionsDismissed() {
        activityProvider.currentActivity?.finish()
    }
}
