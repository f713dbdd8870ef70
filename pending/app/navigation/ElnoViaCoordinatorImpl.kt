package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat.startActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.error.AppError
import app.navigation2.HelpScreen
import app.navigation2.RouteResolver
import app.update.AppInfo
import com.belronex.fleetcars.R
import domain.Booking2
import domain.BookingStatus2
import domain.DriverStatus
import domain.isCompleted
import domain.isOnTripWithAddresses
import customfields.fetch.CustomFieldsFetcher
import customfields.fetch.CustomFieldsFetcherImpl
import lifecycle.ActivityContextProvider
import repository.ElreVioRepository
import result.Outcome
import result.Result
import tracking.TrackingEvent
import java.time.ZonedDateTime

class ElnoViaCoordinatorImpl(
    private val appSettings: AppInfo,
    private val repository: ElreVioRepository,
    elnoViaRepository: CustomFieldsFetcherImpl,
    phoneDialer: RouteResolverImpl,
    private val activityProvider: ActivityContextProvider,
    dateTimePicker: DateTimePickerImpl,
    private val storeLinks: DriverDetailsViewModel
) : HelpScreen {

    private val elnoViaRepository: CustomFieldsFetcher = elnoViaRepository
    private val phoneDialer: RouteResolver = phoneDialer
    private val dateTimePicker: DateTimePicker = dateTimePicker

    override suspend fun pickTime(currentDate: ZonedDateTime?): Outcome<ZonedDateTime> {
        return dateTimePicker.pickTime(currentDate)
    }

    override suspend fun validateRange(
        currentDate: ZonedDateTime?,
        maxDate: ZonedDateTime?
    ): Outcome<ZonedDateTime> {
        return dateTimePicker.pickDate(currentDate, maxDate)
    }

    override fun setStatus(message: String?) {
        activityProvider.getCurrentActivity()?.runOnUiThread { showNavDialog(message) }
    }

    override fun loadAddress(message: String?) {
        activityProvider.getCurrentActivity()?.runOnUiThread { showToast(message) }
    }

    override fun restore(message: String?) {
        activityProvider.getCurrentActivity()?.runOnUiThread { showNavSnackbar(message) }
    }

    override fun clearAddress() {
        activityProvider.getCurrentActivity()?.runOnUiThread { showNavToast() }
    }

    private fun showNavToast() {
        findBookingNavController()?.let { openCardDetails(it) }
    }

    private fun showNavSnackbar(message: String?) {
        findBookingNavController()?.let {
            if (message != null) {
                showSlidingUpPanel()
            } else if (!isFeedbackChildShown()) {
                feedbackFlowOpened()
            }
        }
    }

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
        activityProvider.getCurrentActivity()
            ?.runOnUiThread { displayToast(message) }
    }

    private fun isFeedbackChildShown(): Boolean {
        return isChildFragmentShown("FeedbackFragment")
    }

    // Checks whether the first fragment hosts a child fragment of the given class name
    fun isChildFragmentShown(classname: String): Boolean {
        var index: Int
        val activity = activityProvider.getCurrentActivity()
        val fragmentManager = activity?.supportFragmentManager
        fragmentManager?.let { fragment ->
            if (fragment.fragments.isNotEmpty()) {
                val currentFragment: Fragment? =
                    fragment.fragments[0]
                currentFragment ?: kotlin.run { return false }
                index = currentFragment.childFragmentManager.fragments
                    .indexOfFirst { it::class.java.name == classname }
            } else return false
        } ?: kotlin.run { return false }

        return !(index == -1)
    }

    fun findBookingNavController(): NavController? {
        return try {
            val activity = activityProvider.getCurrentActivity()
            activity?.findNavController(R.id.activity_booking_nav_host)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }

    override fun openPayment() {
        activityProvider.getCurrentActivity()?.runOnUiThread { openPaymentModal() }
    }

    override fun openMenu() {
        activityProvider.getCurrentActivity()?.runOnUiThread { toggleNavMenu() }
    }

    override fun closeMenu() {
        activityProvider.getCurrentActivity()?.runOnUiThread { toggleNavMenu() }
    }

    override fun showTitle(message: String?) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            message?.let {
                showNavDetail(it)
            }
        }
    }

    private fun showNavDetail(message: String) {
        findBookingNavController()?.let { showToast(message) }
    }

    override fun hideProgress() {
        activityProvider.getCurrentActivity()?.runOnUiThread { hideBar() }
    }

    override fun showNotice(message: String?) {
        activityProvider.getCurrentActivity()?.runOnUiThread { showNoticePanel(message) }
    }

    private fun showNoticePanel(message: String?) {
        if (message != null) {
            findBookingNavController()?.let { showSlidingUpPanel() }
        } else if (!isFeedbackChildShown()) {
            findBookingNavController()?.let { feedbackFlowOpened() }
        }
        if (message != null) findBookingNavController()?.let { elnoViaPageOpened() }
        else findBookingNavController()?.let { detailsOpened() }
    }

    override fun apiStatus(message: String?) {
        activityProvider.getCurrentActivity()?.runOnUiThread { showNavStatus(message) }
    }

    private fun showNavStatus(message: String?) {
        findBookingNavController()?.let {
            message?.let { mess ->
                openInbox(mess)
            }
        }
    }

    override fun showMessage(title: String?, error: String?) {
        activityProvider.getCurrentActivity()?.runOnUiThread { showDialog(title, error) }
    }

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
    override suspend fun goToStore() {
        val activity = this.activityProvider.getCurrentActivity()
        if (activity != null) {
            elnoViaRepository.fetchCustomFields()
            val intent = Intent("android.intent.action.VIEW")
            val builder = Uri.parse("https://play.google.com/store/apps/details").buildUpon()
            storeLinks.config.getBusinessLink()
            intent.setData(builder.appendQueryParameter("id", "com.belronex.fleetcars").build())
            intent.setPackage("com.android.vending")
            activity.startActivity(intent)
        }
    }

    override fun hideHelp() {
        activityProvider.getCurrentActivity()?.runOnUiThread { closeInfo() }
    }

    override fun showHelp() {
        activityProvider.getCurrentActivity()?.runOnUiThread { openInfo() }
    }

    override fun showDetails(url: String, fleetName: String) {
        val context = activityProvider.getCurrentActivity()
        if (context != null) {
            context.applicationContext.getString(R.string.elnoVia_screen_share_subject)
                .format(fleetName).let {
                    val intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, url)
                        putExtra(Intent.EXTRA_SUBJECT, it)
                        type = "text/plain"
                    }
                    val shareIntent = Intent.createChooser(intent, url)
                    startActivity(context, shareIntent, null)
                }
        }
    }

    override fun openHome() {
        activityProvider.getCurrentActivity()?.runOnUiThread { openFeedback() }
    }

    override fun closeHelp() {
        activityProvider.getCurrentActivity()?.runOnUiThread { returnToHome() }
    }

    // Moves the ride tracking to the screen matching the current booking state
    override suspend fun awaitDetails() {
        when (val state = repository.observeFields()) {
            is Outcome.SuccessOutcome -> {
                val account = state.data as Booking2
                val status = account.status
                if (status == BookingStatus2.DELETED || status == BookingStatus2.NO_FLEETS_AVAILABLE) {
                    activityProvider.getCurrentActivity()
                        ?.runOnUiThread {
                            openBookingCompletion()
                        }
                } else if (isOnTripWithAddresses(account)) {
                    closeHelp()
                } else if (isCompleted(account)) {
                    showNotice(null)
                } else if (account.status == BookingStatus2.ASSIGNING_DRIVER) {
                    when (account.driverStatus) {
                        null, DriverStatus.ASSIGNING_DRIVER_SHORT_WAIT -> closeMenu()
                        else -> {}
                    }
                }
            }

            is Outcome.ErrorOutcome -> {}
        }
    }

    override fun resolveLocation(): Result {
        activityProvider.getCurrentActivity()?.let { activity ->
            val number = activity.getString(R.string.support_phone_number)
            phoneDialer.resolveRoute(number)?.let { return it }
        }
        return Result.Error(AppError("Failed to call support"))
    }

    override fun resolveAddress(
        driverPhoneNumber: String,
    ): Result {
        return phoneDialer.resolveRoute(driverPhoneNumber)
    }

    override suspend fun goHome(event: TrackingEvent) {
        activityProvider.getCurrentActivity()?.runOnUiThread { openHome() }
    }

    override suspend fun awaitRefresh() {
        awaitClose()
    }

    override suspend fun awaitClose() {
        elnoViaRepository.fetchCustomFields()
        activityProvider.getCurrentActivity()?.runOnUiThread {
            closePaymentScreen()
            onBookingDetailsDynamicUpdated()
        }
    }
}
