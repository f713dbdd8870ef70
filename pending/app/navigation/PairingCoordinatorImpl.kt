package app.navigation

import activity.ActivityRunnable
import app.compat.DispatchRunnable
import app.tasks.ArgumentRunnable
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.fleetcars.R
import app.events.Action
import app.navigation6.SecondaryFlowStarter
import lifecycle.ActivityContextProvider
import navhost.NavController
import app.navigation2.FlowLauncher
import navigation.MainFlowLauncher
import app.navigation2.PairingScreen
import paymentmethods.PaymentMethodUtils
import repository.AccountsRepository
import result.Outcome

internal class PairingCoordinatorImpl(
    val activityProvider: ActivityContextProvider,
    val accountsRepository: AccountsRepository,
    flowLauncher: MainFlowLauncher,
    val secondaryFlowStarter: SecondaryFlowStarter,
) : PairingScreen {

    val flowLauncher: FlowLauncher = flowLauncher

    override suspend fun onBookingConfirmed() {
        when (val result = accountsRepository.observeFields()) {
            is Outcome.Success -> {
                if (result.data.pairing != null) {
                    activityProvider.getCurrentActivity()?.let {
                        it.runOnUiThread(PairingNavigationRunnable(this, 2))
                        return
                    }
                }
                // Reached when there is no pairing or no activity to show it on
                activityProvider.getCurrentActivity()?.runOnUiThread(PairingScreenRunnable(this, 1))
            }

            is Outcome.Error -> {}
        }
    }

    override fun dismissDialog() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingScreenRunnable(this, 0))
    }

    fun getNavController(): NavController? = activityProvider.getCurrentActivity()?.run {
        try {
            PaymentMethodUtils.findNavController(this, R.id.activity_booking_nav_host)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }

    override fun showError() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingScreenRunnable(this, 5))
    }

    override suspend fun handleNavigation(action: Action?) {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingNavigationRunnable(this, 5))
    }

    override fun navigateBack() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingNavigationRunnable(this, 6))
    }

    override fun handleEvent(params: Action.CreateFavourite) {
        secondaryFlowStarter.start(params)
    }

    override fun clearSelection() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingScreenRunnable(this, 6))
    }

    override fun saveFavourite(favourite: DomainFavourite) {
        activityProvider.getCurrentActivity()?.runOnUiThread(DispatchRunnable(18, favourite, this))
    }

    override fun hideKeyboard() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingNavigationRunnable(this, 3))
    }

    override fun refresh(): Unit? {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingNavigationRunnable(this, 0))
        return Unit
    }

    override fun showMessage(
        title: String?,
        message: String?,
    ) {
        activityProvider.getCurrentActivity()?.runOnUiThread(ArgumentRunnable(6, title, message, this))
    }

    override fun saveCard(card: DomainCard) {
        activityProvider.getCurrentActivity()?.runOnUiThread(ActivityRunnable(15, card, this))
    }

    override fun showProgress() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingNavigationRunnable(this, 4))
    }

    override fun showPairingInfo(
        pairingInfo: DomainPairingInfo,
        pairingIntentId: String,
    ) {
        activityProvider.getCurrentActivity()
            ?.runOnUiThread(androidx.fragment.app.j_2(4, pairingInfo, pairingIntentId, this))
    }

    override suspend fun onDismissFinalization() {
        accountsRepository.fetchCachedFields()
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingScreenRunnable(this, 3))
    }

    override fun hideProgress() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingScreenRunnable(this, 2))
    }

    override suspend fun onPaymentAuthorizationDismissed() {
        accountsRepository.fetchCachedFields()
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingScreenRunnable(this, 4))
    }

    override fun finish() {
        activityProvider.getCurrentActivity()?.runOnUiThread(PairingNavigationRunnable(this, 1))
    }
}
