/*
 * Drives the manage-payment-methods flow through the nav host fragment of the current activity.
 * handleNavigation installs the flow's graph and then sends an Acknowledge action to the payment
 * methods list. The other entry points make navigation or back-stack changes on the UI thread,
 * some through NavigationRunnable with an integer code. Nothing happens when there is no current
 * activity or nav host.
 */
package nav.action

import androidx.navigation.fragment.NavHostFragment
import app.events.Action
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.fleetcars.R
import lifecycle.ActivityContextProvider
import androidx.navigation.NavController

class ManagePaymentMethodsNavigator(
    private val host: ActivityContextProvider
) : PaymentMethodsNavigator {

    /**
     * Exposes the same lookup as navController, so it is resolved again on each call.
     */
    fun findNavController(): NavController? = navController

    private val navController: NavController?
        get() = host.currentActivity
            ?.supportFragmentManager
            ?.findFragmentById(R.id.activity_manage_payment_methods_flow_nav_host)
            ?.let { f -> (f as? NavHostFragment)?.navController }

    override fun openAddCard() {
        host.currentActivity?.runOnUiThread(NavigationRunnable(this, 1))
    }

    override suspend fun handleNavigation(action: Action?) {
        // The inflater comes from the controller found now, but the graph is set inside the
        // UI-thread block after a second lookup. With no controller at this point, neither the
        // graph nor the action is handled.
        navController?.navInflater?.let { inflater ->
            val navGraphWithArgs = inflater.inflate(R.xml.nav_graph_manage_payment_methods)
            host.currentActivity?.runOnUiThread {
                navController?.graph = navGraphWithArgs
            }
            // runOnUiThread runs at once on the UI thread and otherwise queues in order, so in
            // both cases the graph is set before the showPaymentMethods work runs.
            when (action) {
                is Action.Acknowledge -> showPaymentMethods()
                is Action.BookingRating,
                is Action.SytaTraAuthorization,
                is Action.CreateFavourite,
                is Action.DeprecationNotice,
                Action.Closed,
                is Action.EditFavourite,
                null,
                is Action.ElnoVia -> {
                    // no-operation
                }
            }
        }
    }

    override fun showPaymentMethods() {
        host.currentActivity?.runOnUiThread(NavigationRunnable(this, 2))
    }

    override fun dismiss() {
        host.currentActivity?.runOnUiThread(NavigationRunnable(this, 0))
    }

    override fun showCardDetails(card: DomainCard) {
        host.currentActivity?.runOnUiThread {
            // The selected card is passed as the argument of CreditCardActionsAction.
            navController?.navigate(app.di2.CreditCardActionsAction(card))
        }
    }

    override fun finishFlow() {
        host.currentActivity?.runOnUiThread {
            // Pops back to the payment-methods destination and keeps it (inclusive is false),
            // where the add-card flow instead finishes its activity.
            navController?.popBackStack(R.id.nav_graph_manage_payment_methods_payment_methods, false)
        }
    }
}
