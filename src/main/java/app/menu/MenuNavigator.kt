/*
 * Turns side-menu choices into navigation. Most entries launch an activity flow, named by its
 * class path under the shared screens package, with no argument. FAQ and drive-with-us open URLs,
 * and support dials a number read from resources. Logout runs on the class's own background scope
 * before it launches the exit flow.
 */
package app.menu

import app.contract.TextProvider
import app.navigation.PhoneDialer
import app.navigation2.Flow
import app.navigation2.FlowLauncher
import app.navigation2.UrlOpener
import app.session.LogoutUseCase
import app.util2.FlowTargets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.belronex.fleetcars.R
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private const val SCREENS = "com.belronex.passengerapp.presentation.screens"

/**
 * Starts the screens that the side menu's entries lead to.
 */
class MenuNavigator(
    private val flowLauncher: FlowLauncher,
    private val logoutUseCase: LogoutUseCase,
    private val urlOpener: UrlOpener,
    private val faqUrlProvider: TextProvider,
    private val phoneDialer: PhoneDialer
) {
    /**
     * The SupervisorJob keeps one failed logout from cancelling the scope, so later logouts can
     * still launch on it. Its work runs on the IO dispatcher, off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun openBookings() {
        flowLauncher.launch(Flow("$SCREENS.history.presentation.HistoryActivity"), null)
    }

    fun openProfile() {
        flowLauncher.launch(Flow("$SCREENS.profile.presentation.ProfileActivity"), null)
    }

    // Signs out, then shows the login flow in a fresh task
    fun logout() {
        // The exit flow launches only after logoutUseCase.logout returns, because both run in
        // order inside this one coroutine.
        scope.launch {
            logoutUseCase.logout(null)
            flowLauncher.launch(FlowTargets.EXIT_FLOW, null)
        }
    }

    fun openPaymentMethods() {
        flowLauncher.launch(FlowTargets.getPayments(), null)
    }

    fun openTips() {
        flowLauncher.launch(Flow("$SCREENS.tips.presentation.TipsActivity"), null)
    }

    fun openPromoCodes() {
        flowLauncher.launch(Flow("$SCREENS.coupon.presentation.BraneVanFlowActivity"), null)
    }

    fun openFavourites() {
        flowLauncher.launch(Flow("$SCREENS.favourites.presentation.ManageFavouritesFlowActivity"), null)
    }

    fun openAbout() {
        flowLauncher.launch(Flow("$SCREENS.about.presentation.AboutActivity"), null)
    }

    fun openFaq() {
        // The FAQ address is read from the provider each time the entry is tapped, not when the
        // class is constructed.
        urlOpener.open(faqUrlProvider.getText())
    }

    fun openDriveWithUs(link: String) {
        urlOpener.open(link)
    }

    // Dials the support line
    fun openSupport() {
        phoneDialer.resolveRoute(phoneDialer.activityProvider.context.getString(R.string.support_phone_number))
    }
}
