/*
 * Carries out HelpScreen requests for the booking flow: pickers, toasts, share and Play Store
 * intents, phone calls and, mostly, moves of the booking activity's NavController between
 * ride-tracking screens. Public methods switch to the current activity's UI thread and do nothing
 * when no activity is current. Helpers then look the nav controller up afresh and skip silently
 * when it can't be found. Several moves first check, by class name, the children of the activity's
 * first fragment, so a screen already showing isn't pushed twice. The repository's current booking
 * outcome picks the screen in awaitDetails and supplies the payment client secret.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat.startActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.error.AppError
import app.events.Action
import app.navigation.flow.StoreLinkProvider
import app.navigation2.HelpScreen
import app.navigation2.RouteResolver
import app.support.BookingLogHelper
import app.update.AppInfo
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import domain.Booking2
import domain.BookingStatus2
import domain.TipLoadResult as DriverStatus
import domain.isCompleted
import domain.isOnTripWithAddresses
import customfields.fetch.CustomFieldsFetcher
import customfields.fetch.CustomFieldsFetcherImpl
import lifecycle.ActivityContextProvider
import repository.ElreVioRepository
import result.Outcome
import result.Result
import java.time.ZonedDateTime

class ElnoViaCoordinatorImpl(
    private val appSettings: AppInfo,
    private val repository: ElreVioRepository,
    elnoViaRepository: CustomFieldsFetcherImpl,
    phoneDialer: PhoneDialer,
    private val activityProvider: ActivityContextProvider,
    dateTimePicker: DateTimePickerImpl,
    private val storeLinks: StoreLinkProvider,
    private val updateBooking: updatebooking.UpdateBookingUseCaseImpl
) : HelpScreen {

    /**
     * The concrete dependencies are kept under their interface types, so only CustomFieldsFetcher,
     * RouteResolver and DateTimePicker methods are used below.
     */
    private val elnoViaRepository: CustomFieldsFetcher = elnoViaRepository
    private val phoneDialer: RouteResolver = phoneDialer
    private val dateTimePicker: DateTimePicker = dateTimePicker

    override suspend fun pickTime(currentDate: ZonedDateTime?): Outcome<ZonedDateTime> {
        return dateTimePicker.pickTime(currentDate)
    }

    /**
     * Asks for a date rather than checking one: the dialog starts at currentDate, blocks days
     * before now and stops at maxDate when one is given.
     */
    override suspend fun validateRange(
        currentDate: ZonedDateTime?,
        maxDate: ZonedDateTime?
    ): Outcome<ZonedDateTime> {
        return dateTimePicker.pickDate(currentDate, maxDate)
    }

    /**
     * message is non-null here, so showNavDialog always takes its first branch and opens pending
     * ride tracking; the text itself isn't shown.
     */
    override fun setStatus(message: String) {
        activityProvider.currentActivity?.runOnUiThread { showNavDialog(message) }
    }

    override fun loadAddress(message: String) {
        activityProvider.currentActivity?.runOnUiThread { showToast(message) }
    }

    /**
     * Likewise, any message opens the Play Store rating dialog through showNavSnackbar's first
     * branch.
     */
    override fun showSnack(message: String) {
        activityProvider.currentActivity?.runOnUiThread { showNavSnackbar(message) }
    }

    /**
     * Navigates ride tracking to its call screen.
     */
    override fun clearAddress() {
        activityProvider.currentActivity?.runOnUiThread { showNavToast() }
    }

    private fun showNavToast() {
        findBookingNavController()?.let { openCardDetails(it) }
    }

    /**
     * A null message opens ride rating unless the rating fragment is already a child; any other
     * value opens the store rating dialog without using the text.
     */
    private fun showNavSnackbar(message: String?) {
        findBookingNavController()?.let {
            if (message != null) {
                showSlidingUpPanel()
            } else if (!isFeedbackChildShown()) {
                feedbackFlowOpened()
            }
        }
    }

    /**
     * Same shape as showNavSnackbar, but a message leads to pending ride tracking, and null leads
     * to that screen too through openFeedback, again skipped while rating is shown.
     */
    private fun showNavDialog(message: String?) {
        findBookingNavController()?.let {
            if (message != null) {
                openBookingSearch(it)
            } else if (!isFeedbackChildShown()) {
                openFeedback()
            }
        }
    }

    private fun showToast(message: String?) {
        activityProvider.currentActivity
            ?.runOnUiThread { displayToast(message) }
    }

    private fun isFeedbackChildShown(): Boolean {
        return isChildFragmentShown("com.belronex.passengerapp.presentation.screens.rating.ElnoViaRatingFragment")
    }

    // Checks whether the first fragment hosts a child fragment of the given class name
    fun isChildFragmentShown(classname: String): Boolean {
        // index is only assigned on the one path that reaches the final return; every other path
        // returns false first.
        var index: Int
        val activity = activityProvider.currentActivity
        val fragmentManager = activity?.supportFragmentManager
        fragmentManager?.let { fragment ->
            if (fragment.fragments.isNotEmpty()) {
                // Only the activity's first fragment is searched, and only its direct children.
                val currentFragment: Fragment? =
                    fragment.fragments[0]
                currentFragment ?: kotlin.run { return false }
                // Matches the exact runtime class name, so a subclass of the named fragment
                // doesn't count.
                index = currentFragment.childFragmentManager.fragments
                    .indexOfFirst { it::class.java.name == classname }
            } else return false
        } ?: kotlin.run { return false }

        return !(index == -1)
    }

    /**
     * Catches what findNavController throws when the view or its controller is missing and returns
     * null instead, which every caller treats as "skip this move".
     */
    fun findBookingNavController(): NavController? {
        return try {
            val activity = activityProvider.currentActivity
            activity?.findNavController(R.id.activity_booking_nav_host)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }

    /**
     * Opens the tip screen of ride tracking.
     */
    override fun openPayment() {
        activityProvider.currentActivity?.runOnUiThread { openPaymentModal() }
    }

    /**
     * openMenu and closeMenu both navigate to the assigning-driver screen.
     */
    override fun openMenu() {
        activityProvider.currentActivity?.runOnUiThread { toggleNavMenu() }
    }

    override fun closeMenu() {
        activityProvider.currentActivity?.runOnUiThread { toggleNavMenu() }
    }

    /**
     * The message is shown as a toast, and only while the booking nav controller can be found.
     */
    override fun showTitle(message: String) {
        activityProvider.currentActivity?.runOnUiThread {
            message?.let {
                showNavDetail(it)
            }
        }
    }

    private fun showNavDetail(message: String) {
        findBookingNavController()?.let { showToast(message) }
    }

    /**
     * Pops just the top entry of the booking back stack.
     */
    override fun hideProgress() {
        activityProvider.currentActivity?.runOnUiThread { hideBar() }
    }

    override fun showNotice(message: String?) {
        activityProvider.currentActivity?.runOnUiThread { showNoticePanel(message) }
    }

    /**
     * With a message, both moves run in turn: first the store rating dialog, then pending ride
     * tracking through the last line. With null, ride rating opens unless it is already shown.
     */
    private fun showNoticePanel(message: String?) {
        if (message != null) {
            findBookingNavController()?.let { showSlidingUpPanel() }
        } else if (!isFeedbackChildShown()) {
            findBookingNavController()?.let { feedbackFlowOpened() }
        }
        if (message != null) findBookingNavController()?.let { elnoViaPageOpened() }
    }

    override fun showWarning(message: String) {
        activityProvider.currentActivity?.runOnUiThread { showNavStatus(message) }
    }

    /**
     * The message is passed as the bookingId of the assigning-driver custom cancellation reason
     * screen; nothing happens when it is null.
     */
    private fun showNavStatus(message: String?) {
        findBookingNavController()?.let {
            message?.let { mess ->
                openInbox(mess)
            }
        }
    }

    override fun showMessage(title: String, error: String) {
        activityProvider.currentActivity?.runOnUiThread { showDialog(title, error) }
    }

    /**
     * Navigates only when both title and message are non-null; they become the title and message
     * arguments of the payment authorization confirmation.
     */
    private fun showDialog(title: String?, message: String?) {
        this.findBookingNavController()?.let { navController ->
            title?.let {
                message?.let {
                    openBookingSearch(navController, title, message)
                }
            }
        }
    }

    // Opens the Play Store page of the app
    override suspend fun awaitResult(): Unit {
        val activity = this.activityProvider.currentActivity
        if (activity != null) {
            // Custom fields are fetched and awaited first, and only when an activity is present,
            // before the store page opens.
            elnoViaRepository.fetchCustomFields()
            val intent = Intent("android.intent.action.VIEW")
            val builder = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
            intent.setData(builder.appendQueryParameter("id", storeLinks.applicationInfoRepository.getApplicationId()).build())
            // The URI becomes details with the application id as its id parameter. Pinning the
            // Play Store package keeps other apps from handling the link; without that app
            // installed, startActivity throws ActivityNotFoundException.
            intent.setPackage("com.android.vending")
            activity.startActivity(intent)
        }
    }

    /**
     * Pops back to driver details.
     */
    override fun hideHelp() {
        activityProvider.currentActivity?.runOnUiThread { closeInfo() }
    }

    /**
     * Opens driver details unless it is already a child fragment.
     */
    override fun showHelp() {
        activityProvider.currentActivity?.runOnUiThread { openInfo() }
    }

    override fun showDetails(url: String, fleetName: String) {
        val context = activityProvider.currentActivity
        if (context != null) {
            // The subject is a resource string formatted with fleetName; the url is both the
            // shared text and the chooser title.
            context.applicationContext.getString(R.string.elnoVia_screen_share_subject)
                .format(fleetName).let {
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, url)
                        putExtra(Intent.EXTRA_SUBJECT, it)
                        type = "text/plain"
                    }
                    val shareIntent = Intent.createChooser(intent, url)
                    // ContextCompat starts the chooser from the activity, so no new-task flag is
                    // set.
                    startActivity(context, shareIntent, null)
                }
        }
    }

    /**
     * Navigates to pending ride tracking without the rating check that showNavDialog applies.
     */
    override fun openHome() {
        activityProvider.currentActivity?.runOnUiThread { openFeedback() }
    }

    /**
     * Goes to driver details through openInfo, which skips the move when that screen is already
     * shown.
     */
    override fun refreshView() {
        activityProvider.currentActivity?.runOnUiThread { returnToHome() }
    }

    // Moves the ride tracking to the screen matching the current booking state
    override suspend fun awaitDetails() {
        // The repository's current value decides; an ErrorOutcome leaves the screen as it is.
        when (val state = repository.observeFields()) {
            is Outcome.SuccessOutcome -> {
                // The success data is cast to Booking2, so any other type throws
                // ClassCastException.
                val account = state.data as Booking2
                val status = account.status
                // Branches are tried in order and the first match wins. Deleted, no fleets or
                // driver not found go to driver not found; on trip with addresses goes to driver
                // details; completed goes to ride rating; assigning driver goes to the
                // assigning-driver screen.
                if (status == BookingStatus2.DELETED || status == BookingStatus2.NO_FLEETS_AVAILABLE || status == BookingStatus2.DRIVER_NOT_FOUND) {
                    activityProvider.currentActivity
                        ?.runOnUiThread {
                            openBookingCompletion()
                        }
                } else if (account.isOnTripWithAddresses) {
                    refreshView()
                } else if (account.isCompleted) {
                    showNotice(null)
                } else if (account.status == BookingStatus2.ASSIGNING_DRIVER) {
                    when (account.passengerWaitingTimeType) {
                        // Only a short or unknown wait moves to the assigning screen; other wait
                        // types keep the current one.
                        null, DriverStatus.ASSIGNING_DRIVER_SHORT_WAIT -> closeMenu()
                        else -> {}
                    }
                }
            }

            is Outcome.ErrorOutcome -> {}
        }
    }

    override fun resolveLocation(): Result {
        // Dials the support number from resources and returns the dialer's result; with no
        // activity, the error result is returned.
        activityProvider.currentActivity?.let { activity ->
            val number = activity.getString(R.string.support_phone_number)
            phoneDialer.resolveRoute(number)?.let { return it }
        }
        return Result.ErrorResult(AppError("Failed to call support"))
    }

    override fun resolveAddress(
        driverPhoneNumber: String,
    ): Result {
        // Unlike resolveLocation, this needs no activity and returns whatever the dialer gives.
        return phoneDialer.resolveRoute(driverPhoneNumber)
    }

    override suspend fun handleNavigation(event: Action?): Unit {
        // The event is not read; every call opens pending ride tracking.
        activityProvider.currentActivity?.runOnUiThread { openHome() }
    }

    override suspend fun awaitRefresh() {
        // Refreshing ends the ride exactly as closing does.
        awaitClose()
    }

    override suspend fun awaitClose() {
        // Custom fields are fetched and awaited before any screen changes.
        elnoViaRepository.fetchCustomFields()
        activityProvider.currentActivity?.runOnUiThread {
            // The Play Store prompt that the rating opened just before stays on top of the screen the ride ends on
            val storeRatingPromptShown = findBookingNavController()?.currentDestination?.id == R.id.nav_graph_booking_play_store_rating_dialog_fragment
            // The check above must run before this pop, which goes back to pickup address and
            // removes the rating dialog from the stack.
            closePaymentScreen()
            // Clearing the search resets the booking screen. After that, the dialog is navigated
            // to again on top if it was showing.
            onBookingDetailsDynamicUpdated()
            if (storeRatingPromptShown) showSlidingUpPanel()
        }
    }

    // The ride was cancelled while waiting for confirmation: asks for the reason
    override suspend fun bookingCancelled(bookingId: String) {
        activityProvider.currentActivity?.runOnUiThread {
            // NavController.navigate throws IllegalArgumentException when the action is unknown
            // from the current destination; the same applies to the moves below.
            findBookingNavController()?.navigate(R.id.nav_graph_waiting_confirmation_action_cancellation_reasons, bundleOf("bookingId" to bookingId))
        }
    }

    // The ride was cancelled while a driver was being assigned: asks for the reason
    override suspend fun goToAssigningDriverCancellationReasons(bookingId: String) {
        activityProvider.currentActivity?.runOnUiThread {
            findBookingNavController()?.navigate(R.id.nav_graph_assigning_driver_action_cancellation_reasons, bundleOf("bookingId" to bookingId))
        }
    }

    // The ride was cancelled once a driver was assigned: asks for the reason
    override suspend fun goToDriverDetailsCancellationReasons(bookingId: String) {
        activityProvider.currentActivity?.runOnUiThread {
            findBookingNavController()?.navigate(R.id.nav_graph_driver_details_action_cancellation_reasons, bundleOf("bookingId" to bookingId))
        }
    }

    // "Other" in the reasons once a driver was assigned: the custom reason's sheet
    override fun goToDriverDetailsCustomCancellationReason(bookingId: String?) {
        activityProvider.currentActivity?.runOnUiThread {
            findBookingNavController()?.navigate(R.id.nav_graph_driver_details_action_custom_cancellation_reason, bundleOf("bookingId" to bookingId))
        }
    }

    // "Other" in the reasons while waiting for confirmation: the custom reason's sheet
    override fun goToWaitingConfirmationCustomCancellationReason(bookingId: String?) {
        activityProvider.currentActivity?.runOnUiThread {
            findBookingNavController()?.navigate(R.id.nav_graph_waiting_confirmation_action_custom_cancellation_reason, bundleOf("bookingId" to bookingId))
        }
    }

    // The ride's new payment method needs the passenger's authorization: the screen takes the card and the client secret
    // of its payment intent, which the update left on the booking in memory
    override fun goToPaymentAuthorization(paymentMethodId: String?, bookingId: String?) {
        // The secret is taken only when the repository holds a success whose booking id equals
        // bookingId; otherwise null is passed on.
        val clientSecret = (repository.observeFields() as? Outcome.SuccessOutcome)?.data?.takeIf { it.id == bookingId }?.clientPaymentSecret
        activityProvider.currentActivity?.runOnUiThread {
            findBookingNavController()?.navigate(
                R.id.nav_graph_booking_action_payment_authorization,
                bundleOf("authorizationPaymentMethodId" to paymentMethodId, "authorizationClientSecret" to clientSecret)
            )
        }
    }

    // Sends the driver-not-found booking again with the pickup time the passenger picked, as a prebooking, and ends its tracking
    override suspend fun confirmReschedulingForDriverNotFoundBooking() {
        // Only a BookingConfirmed result ends tracking through awaitClose; any other result leaves
        // the screen unchanged.
        if (updateBooking.updateBooking() is booking.BookingResult.BookingConfirmed) awaitClose()
    }

    override fun goToRideRating() {
        // Opens ride rating with no already-shown check, unlike showNotice(null).
        activityProvider.currentActivity?.runOnUiThread { feedbackFlowOpened() }
    }

    // Asks the passenger to rate the app on the Play Store once the ride is rated
    override suspend fun goToStoreRatingPrompt() {
        activityProvider.currentActivity?.runOnUiThread { showSlidingUpPanel() }
    }

    // Shows the tip prompt for the finished booking unless it is already shown
    fun goToTipPostTrip(bookingId: String?) {
        activityProvider.currentActivity?.runOnUiThread {
            // Checking by class name stops a repeated call from stacking a second tip prompt.
            if (!isChildFragmentShown("com.belronex.passengerapp.presentation.screens.tipPostTrip.TipPostTripFragment")) {
                findBookingNavController()?.navigate(R.id.nav_graph_ride_tracking_action_tip_post_trip, bundleOf("bookingId" to bookingId))
            }
        }
    }

    private fun navigateTo(destinationId: Int, actionId: Int) {
        // Looks the controller up afresh and hands BookingLogHelper both the destination and the
        // action id; without a controller nothing happens.
        findBookingNavController()?.let { BookingLogHelper.navigate(it, destinationId, actionId) }
    }

    /**
     * Takes the controller from the caller, which has already found it.
     */
    private fun openCardDetails(navController: NavController) =
        BookingLogHelper.navigate(navController, R.id.nav_graph_ride_tracking_call, R.id.nav_graph_ride_tracking_action_call)

    private fun showSlidingUpPanel() = navigateTo(
        R.id.nav_graph_booking_play_store_rating_dialog_fragment,
        R.id.nav_graph_booking_action_play_store_rating_dialog_fragment
    )

    private fun feedbackFlowOpened() =
        navigateTo(R.id.nav_graph_ride_tracking_booking_rating, R.id.nav_graph_ride_tracking_action_booking_rating)

    /**
     * Same destination as openFeedback and elnoViaPageOpened; this one uses a controller the
     * caller already holds.
     */
    private fun openBookingSearch(navController: NavController) = BookingLogHelper.navigate(
        navController,
        R.id.nav_graph_ride_tracking_pending_ride_tracking,
        R.id.nav_graph_ride_tracking_action_pending_ride_tracking
    )

    private fun openFeedback() = navigateTo(
        R.id.nav_graph_ride_tracking_pending_ride_tracking,
        R.id.nav_graph_ride_tracking_action_pending_ride_tracking
    )

    private fun displayToast(message: String?) {
        activityProvider.currentActivity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    private fun openPaymentModal() =
        navigateTo(R.id.nav_graph_ride_tracking_booking_tip, R.id.nav_graph_ride_tracking_action_booking_tip)

    private fun toggleNavMenu() =
        navigateTo(R.id.nav_graph_ride_tracking_assigning_driver, R.id.nav_graph_ride_tracking_action_assigning_driver)

    private fun hideBar() {
        // The boolean saying whether anything was popped is ignored.
        findBookingNavController()?.popBackStack()
    }

    private fun elnoViaPageOpened() = navigateTo(
        R.id.nav_graph_ride_tracking_pending_ride_tracking,
        R.id.nav_graph_ride_tracking_action_pending_ride_tracking
    )

    private fun detailsOpened() =
        navigateTo(R.id.nav_graph_ride_tracking_driver_details, R.id.nav_graph_ride_tracking_action_driver_details)

    private fun openInbox(bookingId: String) {
        findBookingNavController()?.navigate(
            R.id.nav_graph_assigning_driver_action_custom_cancellation_reason,
            bundleOf("bookingId" to bookingId)
        )
    }

    /**
     * An overload of openBookingSearch chosen by its extra parameters; it calls navigate directly
     * with the action id instead of going through BookingLogHelper.
     */
    private fun openBookingSearch(navController: NavController, title: String, message: String) =
        navController.navigate(
            R.id.nav_graph_ride_tracking_action_payment_authorization_confirmation,
            bundleOf("title" to title, "message" to message)
        )

    private fun closeInfo() {
        // false keeps driver details itself on the stack; popBackStack does nothing and returns
        // false when that destination isn't there.
        findBookingNavController()?.popBackStack(R.id.nav_graph_ride_tracking_driver_details, false)
    }

    private fun openInfo() {
        if (!isChildFragmentShown("com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment")) {
            detailsOpened()
        }
    }

    /**
     * Identical to openInfo, so refreshView and showHelp go to the same screen.
     */
    private fun returnToHome() = openInfo()

    private fun openBookingCompletion() {
        // The class-name check keeps repeated deleted or not-found updates from awaitDetails from
        // pushing this screen again.
        if (!isChildFragmentShown("com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment")) {
            navigateTo(R.id.nav_graph_ride_tracking_driver_not_found, R.id.nav_graph_ride_tracking_action_driver_not_found)
        }
    }

    private fun closePaymentScreen() {
        // Pops down to pickup address and keeps it; nothing is popped when it isn't on the stack.
        findBookingNavController()?.popBackStack(R.id.nav_graph_booking_pickup_address, false)
    }

    // The ride's booking is cleared: the booking screen starts again from no booking (the pickup at the device's position)
    private fun onBookingDetailsDynamicUpdated() {
        (activityProvider.currentActivity as? BookingActivity)?.viewModel?.onSearchCleared()
    }
}
