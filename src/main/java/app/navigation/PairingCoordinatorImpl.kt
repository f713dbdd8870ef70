/*
 * Implements the pairing screen's navigation callbacks by posting work to the UI thread of
 * whichever activity is current. Most callbacks pass a numbered NavigationRunnable or
 * PairingNavigationRunnable to runOnUiThread. Callbacks that carry data navigate directly through
 * the booking nav host's controller, with their arguments packed into a bundle. Every callback
 * except handleEvent depends on activityProvider.currentActivity and does nothing when it is null.
 * Suspend callbacks may first reload data from accountsRepository, and the last four overrides
 * only forward to other methods.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import app.events.Action
import app.navigation6.SecondaryFlowStarter
import lifecycle.ActivityContextProvider
import app.navigation2.FlowLauncher
import app.navigation2.FlowLauncherImpl as MainFlowLauncher
import app.navigation2.PairingScreen
import repository.CurrentBookingRepository as AccountsRepository
import result.Outcome

class PairingCoordinatorImpl(
    val activityProvider: ActivityContextProvider,
    val accountsRepository: AccountsRepository,
    flowLauncher: MainFlowLauncher,
    val secondaryFlowStarter: SecondaryFlowStarter,
) : PairingScreen {

    /**
     * Exposes the launcher passed to the constructor under the FlowLauncher interface type.
     */
    val flowLauncher: FlowLauncher = flowLauncher

    /**
     * Branches on the repository result. If a driver is present and an activity is available, it
     * posts NavigationRunnable code 2. Any other success posts PairingNavigationRunnable code 1.
     * An error outcome posts nothing.
     */
    override suspend fun onBookingConfirmed() {
        when (val result = accountsRepository.observeFields()) {
            is Outcome.SuccessOutcome -> {
                if (result.data.driver != null) {
                    activityProvider.currentActivity?.let {
                        it.runOnUiThread(NavigationRunnable(this, 2))
                        // Returning from inside let is what stops the pairing runnable below from
                        // also being posted.
                        return
                    }
                }
                // Reached when there is no pairing or no activity to show it on
                activityProvider.currentActivity?.runOnUiThread(PairingNavigationRunnable(this, 1))
            }

            is Outcome.ErrorOutcome -> {}
        }
    }

    override fun dismissDialog() {
        activityProvider.currentActivity?.runOnUiThread(PairingNavigationRunnable(this, 0))
    }

    /**
     * Looks up the booking nav host's controller in the current activity. Navigation throws when
     * the view id is missing or the view has no controller, and those exceptions become null here,
     * so callers use a safe call and skip navigation silently.
     */
    fun getNavController(): NavController? = activityProvider.currentActivity?.run {
        try {
            Navigation.findNavController(this, R.id.activity_booking_nav_host)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }

    override fun showError() {
        activityProvider.currentActivity?.runOnUiThread(PairingNavigationRunnable(this, 5))
    }

    /**
     * The action argument is not read; every call posts the same NavigationRunnable code 5.
     */
    override suspend fun handleNavigation(action: Action?) {
        activityProvider.currentActivity?.runOnUiThread(NavigationRunnable(this, 5))
    }

    override fun navigateBack() {
        activityProvider.currentActivity?.runOnUiThread(NavigationRunnable(this, 6))
    }

    /**
     * Runs on the caller's thread and needs no current activity, unlike the other callbacks here.
     */
    override fun handleEvent(params: Action.CreateFavourite) {
        secondaryFlowStarter.start(params)
    }

    override fun clearSelection() {
        activityProvider.currentActivity?.runOnUiThread(PairingNavigationRunnable(this, 6))
    }

    override fun saveFavourite(favourite: DomainFavourite) {
        activityProvider.currentActivity?.runOnUiThread {
            // The controller is looked up inside the posted block, so it reflects the activity at
            // the moment the block runs.
            getNavController()?.navigate(R.id.nav_graph_booking_action_favourite_actions, bundleOf("favourite" to favourite))
        }
    }

    override fun hideKeyboard() {
        activityProvider.currentActivity?.runOnUiThread(NavigationRunnable(this, 3))
    }

    /**
     * Returns Unit even when there was no activity to post to.
     */
    override fun refresh(): Unit? {
        activityProvider.currentActivity?.runOnUiThread(NavigationRunnable(this, 0))
        return Unit
    }

    override fun showMessage(
        title: String?,
        message: String?,
    ) {
        activityProvider.currentActivity?.runOnUiThread {
            // The title and message are passed as the payment method id and client secret
            // arguments of the payment authorization destination.
            getNavController()?.navigate(
                R.id.nav_graph_pairing_action_pairing_payment_authorization,
                bundleOf("authorizationPaymentMethodId" to title, "authorizationClientSecret" to message)
            )
        }
    }

    override fun saveCard(card: DomainCard) {
        activityProvider.currentActivity?.runOnUiThread {
            getNavController()?.navigate(R.id.nav_graph_pairing_payment_methods_action_credit_card_actions, bundleOf("card" to card))
        }
    }

    override fun showProgress() {
        activityProvider.currentActivity?.runOnUiThread(NavigationRunnable(this, 4))
    }

    /**
     * Forwards the pairing info and intent id unchanged as navigation arguments to the code
     * validation destination.
     */
    override fun showPairingInfo(
        pairingInfo: DomainPairingInfo,
        pairingIntentId: String,
    ) {
        activityProvider.currentActivity
            ?.runOnUiThread {
                getNavController()?.navigate(
                    R.id.nav_graph_pairing_action_pairing_code_validation,
                    bundleOf("pairingInfo" to pairingInfo, "pairingIntentId" to pairingIntentId)
                )
            }
    }

    /**
     * Reloads the cached fields before posting PairingNavigationRunnable code 3. It then clears
     * the search only when the current activity is a BookingActivity; for any other activity that
     * step is skipped.
     */
    override suspend fun onDismissFinalization() {
        accountsRepository.fetchCachedFields()
        activityProvider.currentActivity?.runOnUiThread(PairingNavigationRunnable(this, 3))
        (activityProvider.currentActivity as? BookingActivity)?.viewModel?.onSearchCleared()
    }

    override fun hideProgress() {
        activityProvider.currentActivity?.runOnUiThread(PairingNavigationRunnable(this, 2))
    }

    /**
     * Follows the same sequence as onDismissFinalization but posts code 4 instead of 3.
     */
    override suspend fun onPaymentAuthorizationDismissed() {
        accountsRepository.fetchCachedFields()
        activityProvider.currentActivity?.runOnUiThread(PairingNavigationRunnable(this, 4))
        (activityProvider.currentActivity as? BookingActivity)?.viewModel?.onSearchCleared()
    }

    override fun finish() {
        activityProvider.currentActivity?.runOnUiThread(NavigationRunnable(this, 1))
    }

    /**
     * These four overrides only forward. end dismisses the dialog, dismissPaymentSelector posts
     * the error runnable, onPairingInfoSelectionDismissed runs the finalization dismissal, and
     * goToFinalization clears the selection.
     */
    override fun end() = dismissDialog()

    override fun dismissPaymentSelector() = showError()

    override suspend fun onPairingInfoSelectionDismissed() = onDismissFinalization()

    override fun goToFinalization() = clearSelection()
}
