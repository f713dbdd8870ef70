package app.branevan

import activity.CurrentActivityHolder
import app.events.Action
import com.belronex.fleetcars.R
import paymentmethods.PaymentMethodUtils

class BraneVanNavigatorImpl(
    private val activityHolder: CurrentActivityHolder
) : BraneVanNavigator {

    override suspend fun handleNavigation(event: Action) {
        val navController = activityHolder.currentActivity?.let {
            PaymentMethodUtils.findNavController(it, R.id.activity_manage_coupons_flow_nav_host)
        } ?: return

        val navInflater = navController.navInflater ?: return

        val navGraph = navInflater.inflate(R.navigation.nav_graph_manage_coupons)

        activityHolder.currentActivity?.runOnUiThread {
            navController.setGraph(navGraph, null)
        }
    }

    override fun finishActivity() {
        val activity = activityHolder.currentActivity

        activity?.finish()
    }
}
