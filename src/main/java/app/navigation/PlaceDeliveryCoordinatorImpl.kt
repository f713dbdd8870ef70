/*
 * Implements ScheduleView for the booking screen by turning each callback into UI work on the
 * current activity. Most callbacks hand BookingNavRunnable or DeliveryNavigationRunnable this
 * coordinator plus an integer case. The favourite, card and message callbacks navigate directly
 * through getNavController with bundled arguments. Date and time checks go to the pickup time
 * provider, favourite creation goes to the secondary flow starter, and the repository is read to
 * refresh fields or to choose a route after confirmation. When no activity is current, every
 * activity-bound step is skipped without error.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.core.os.bundleOf
import app.events.Action
import app.navigation2.FlowLauncher
import app.navigation2.FlowLauncherImpl
import app.navigation2.ScheduleView
import app.navigation6.SecondaryFlowStarter
import app.util2.FlowTargets
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import domain.BookingStatus2
import java.time.ZonedDateTime
import lifecycle.ActivityContextProvider
import repository.ElreVioRepository
import result.Outcome

class PlaceDeliveryCoordinatorImpl(
    private val activityProvider: ActivityContextProvider,
    private val delayer: ElreVioRepository,
    flowLauncher: FlowLauncherImpl,
    private val paymentSheet: SecondaryFlowStarter,
    private val pickupTimeProvider: DateTimePickerImpl
) : ScheduleView {

    /**
     * Only the FlowLauncher surface is used here, by showProgress.
     */
    private val navigator = flowLauncher as FlowLauncher

    /**
     * The action argument is never read: any call, null included, posts the same case 1 runnable.
     */
    override suspend fun handleNavigation(action: Action?) {
        activityProvider.currentActivity
            ?.runOnUiThread(BookingNavRunnable(this, 1))
    }

    /**
     * The result comes straight from pickTime and pickDate; this class adds no checking of its
     * own.
     */
    override suspend fun validateDate(current: ZonedDateTime?): Outcome<ZonedDateTime> {
        return pickupTimeProvider.pickTime(current)
    }

    override suspend fun validateRange(min: ZonedDateTime?, max: ZonedDateTime?): Outcome<ZonedDateTime> {
        return pickupTimeProvider.pickDate(min, max)
    }

    /**
     * The suspending fetch finishes before anything is posted. runOnUiThread runs at once on the
     * UI thread but queues otherwise, so onSearchCleared is not ordered against the runnable. The
     * search is cleared only when the current activity is a BookingActivity.
     */
    override suspend fun onDeliveryOrderDismissed() {
        delayer.fetchCachedFields()
        activityProvider.currentActivity
            ?.runOnUiThread(BookingNavRunnable(this, 9))
        (activityProvider.currentActivity as? BookingActivity)?.viewModel?.onSearchCleared()
    }

    /**
     * Same steps as onDeliveryOrderDismissed; only the runnable case differs, 7 instead of 9.
     */
    override suspend fun onPaymentAuthorizationDismissed() {
        delayer.fetchCachedFields()
        activityProvider.currentActivity
            ?.runOnUiThread(BookingNavRunnable(this, 7))
        (activityProvider.currentActivity as? BookingActivity)?.viewModel?.onSearchCleared()
    }

    /**
     * Forwards the CreateFavourite params unchanged to the secondary flow starter.
     */
    override fun handleEvent(params: Action.CreateFavourite) {
        paymentSheet.start(params)
    }

    override suspend fun onDeliveryConfirmed() {
        // The route follows the fetched booking. UPCOMING_BOOKING gives BookingNavRunnable case 5.
        // Any other status with a driver gives DeliveryNavigationRunnable case 4, and with no
        // driver BookingNavRunnable case 6. An ErrorOutcome does nothing.
        when (val fields = delayer.observeFields()) {
            is Outcome.SuccessOutcome -> {
                // Check the type of booking
                val booking = fields.data
                // for prebookings
                if (booking.status == BookingStatus2.UPCOMING_BOOKING) {
                    activityProvider.currentActivity?.runOnUiThread(BookingNavRunnable(this, 5))
                }
                // for immediate bookings
                else {
                    // without an activity to show the pending payment, fall through to the default navigation
                    booking.driver?.let {
                        // When the runnable is posted, the let block yields Unit, so the elvis
                        // branch is skipped. With no activity it yields null, and the fallback
                        // also does nothing.
                        activityProvider.currentActivity?.runOnUiThread(
                            DeliveryNavigationRunnable(this, 4)
                        )
                    } ?: activityProvider.currentActivity?.runOnUiThread(BookingNavRunnable(this, 6))
                }
            }
            is Outcome.ErrorOutcome -> {}
        }
    }

    /**
     * The payments flow launches even when no activity is current, because only the runnable
     * depends on one.
     */
    override fun showProgress() {
        activityProvider.currentActivity?.runOnUiThread(BookingNavRunnable(this, 0))
        navigator.launch(FlowTargets.getPayments(), null)
    }

    /**
     * Returns null when there is no activity, when the booking nav host id is not found
     * (IllegalArgumentException), or when that view has no NavController (IllegalStateException).
     * Callers here invoke it inside runOnUiThread.
     */
    fun getNavController(): NavController? {
        return activityProvider.currentActivity?.let { activity ->
            try {
                Navigation.findNavController(activity, R.id.activity_booking_nav_host)
            } catch (e: IllegalArgumentException) {
                null
            } catch (e: IllegalStateException) {
                null
            }
        }
    }

    /**
     * Compares against the last child of the first top-level fragment, not against the fragment
     * stack as a whole.
     */
    fun isTopFragment(fragmentName: String): Boolean {
        val currentActivity = activityProvider.currentActivity
        return if (currentActivity != null) {
            val fragmentManager = currentActivity.supportFragmentManager
            val primaryFragment = fragmentManager.fragments.firstOrNull()
            if (primaryFragment != null) {
                val size = primaryFragment.childFragmentManager.fragments.size
                val childNavHostFragment = primaryFragment.childFragmentManager.fragments[size - 1]

                // javaClass.name is the fully qualified binary name, so fragmentName must include
                // the package, with $ for nested classes.
                val className = childNavHostFragment.javaClass.name
                className == fragmentName
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * openTimeSlots, clearSelection, openSchedule and openBookingScreen differ only in the case
     * given to BookingNavRunnable: 3, 8, 4 and 2.
     */
    override fun openTimeSlots() {
        activityProvider.currentActivity?.runOnUiThread(
            BookingNavRunnable(this, 3)
        )
    }

    override fun clearSelection() {
        activityProvider.currentActivity?.runOnUiThread(
            BookingNavRunnable(this, 8)
        )
    }

    override fun openSchedule() {
        activityProvider.currentActivity?.runOnUiThread(
            BookingNavRunnable(this, 4)
        )
    }

    override fun openBookingScreen() {
        activityProvider.currentActivity?.runOnUiThread(
            BookingNavRunnable(this, 2)
        )
    }

    /**
     * The error, keyboard, success, dialog and finish callbacks post DeliveryNavigationRunnable
     * with cases 3, 2, 1, 0, 5 and 6. Its numbering is separate from BookingNavRunnable's, so case
     * 4 here and case 4 in openSchedule are different routes.
     */
    override fun showTimeError() {
        activityProvider.currentActivity?.runOnUiThread(
            DeliveryNavigationRunnable(this, 3)
        )
    }

    override fun showNetworkError() {
        activityProvider.currentActivity?.runOnUiThread(
            DeliveryNavigationRunnable(this, 2)
        )
    }

    override fun hideKeyboard() {
        activityProvider.currentActivity?.runOnUiThread(
            DeliveryNavigationRunnable(this, 1)
        )
    }

    override fun showSuccess() {
        activityProvider.currentActivity?.runOnUiThread(
            DeliveryNavigationRunnable(this, 0)
        )
    }

    override fun hideDialog() {
        activityProvider.currentActivity?.runOnUiThread(
            DeliveryNavigationRunnable(this, 5)
        )
    }

    override fun saveFavourite(favourite: DomainFavourite) {
        activityProvider.currentActivity?.runOnUiThread {
            // bundleOf throws IllegalArgumentException for values that are neither Parcelable nor
            // Serializable, so DomainFavourite must be one of those.
            getNavController()?.navigate(R.id.nav_graph_booking_action_favourite_actions, bundleOf("favourite" to favourite))
        }
    }

    override fun finish() {
        activityProvider.currentActivity?.runOnUiThread(
            DeliveryNavigationRunnable(this, 6)
        )
    }

    override fun saveCard(card: DomainCard) {
        activityProvider.currentActivity?.runOnUiThread {
            // The card travels under the key "card", which the destination must read with the same
            // name.
            getNavController()?.navigate(R.id.nav_graph_delivery_payment_methods_action_credit_card_actions, bundleOf("card" to card))
        }
    }

    override fun showMessage(title: String?, desc: String?) {
        activityProvider.currentActivity?.runOnUiThread {
            // Title is stored as authorizationPaymentMethodId and desc as
            // authorizationClientSecret; null values are stored as null.
            getNavController()?.navigate(
                R.id.nav_graph_booking_delivery_payment_authorization,
                bundleOf("authorizationPaymentMethodId" to title, "authorizationClientSecret" to desc)
            )
        }
    }

}
