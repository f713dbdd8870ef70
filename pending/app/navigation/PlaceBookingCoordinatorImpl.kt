package app.navigation

import address.AddressFieldRunnable
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.presentation.AddressFieldType
import com.belronex.fleetcars.R
import app.compat.DispatchRunnable
import app.navigation2.BookingFlowView
import app.navigation2.EventIntentHandler
import coordinator.EventIntentHandlerImpl
import coordinator.FlowLauncher
import app.navigation2.FlowLauncherImpl
import app.navigation2.PairingScreen
import app.navigation2.ScheduleView
import app.navigation2.UrlOpener
import coordinator.UrlOpenerImpl
import coupon2.SetCurrentSelectedCouponUseCase
import coupon2.SetCurrentSelectedCouponUseCaseImpl
import domain.BookingStatus
import domain.DispatchStatus
import domain.isOnTripWithAddresses
import domainevent.DomainEvent
import app.events.Action
import app.events.DomainEta
import lanlarex.LanlaRex
import flows.Flow
import app.navigation6.ExitFlowStarter
import app.navigation6.SecondaryFlowStarter
import gateway.Gateway
import helpers.BundleHelper
import app.ellatix.InvertBookingAddresses
import ellatix.InvertBookingAddressesImpl
import lifecycle.ActivityContextProvider
import locationrequest.LocationRequestSource
import payment2.PaymentGateway
import app.placeholder.PlaceholderHolder
import repository.AccountsRepository
import result.Outcome
import result.Result
import app.session.adapter.ValueProvider
import session.ValueProviderImpl
import state.DomainEtaStateProvider
import app.state.StateProvider
import app.payment6.CardRunnable
import java.time.ZonedDateTime

class PlaceBookingCoordinatorImpl(
    private val pendingActionStore:   Gateway<Any>,
    private val flagStore:            Gateway<Boolean>,
    private val bookingRepository:    AccountsRepository,
    private val driverLoader:         LocationRequestSource,
    private val ridesLoader:          PaymentGateway,
    private val pollingTimer:         LanlaRex,

    notificationSource:   DomainEtaStateProvider,
    analyticsTracker:     ValueProviderImpl,
    delayer:              InvertBookingAddressesImpl,
    offerHandler:         SetCurrentSelectedCouponUseCaseImpl,
    bookingNavigator:     EventIntentHandlerImpl,
    flowLauncher:         BookingFlowLauncher,

    navigator:               FlowLauncherImpl,
    rideNavigator:           PairingScreenImpl,
    phoneDialer:             PhoneDialer,

    deliveryNavigator:       ScheduleViewImpl,
    pickupFlow:              UrlOpenerImpl,

    private val eventSink:               SecondaryFlowStarter,
    exitFlowStarter:         ExitFlowStarter,
    placeholderHolder:       PlaceholderHolder,
    private val activityProvider:        ActivityContextProvider,

    timeConverter:                DateTimePickerImpl,
    private val settingsLauncher:        AddressStateProvider
) : BookingFlowView {

    private val notificationSource: StateProvider<DomainEta?> = notificationSource
    private val analyticsTracker: ValueProvider = analyticsTracker
    private val delayer: InvertBookingAddresses = delayer
    private val offerHandler: SetCurrentSelectedCouponUseCase = offerHandler
    private val bookingNavigator: EventIntentHandler = bookingNavigator
    private val navigator: FlowLauncher = navigator
    private val rideNavigator: PairingScreen = rideNavigator
    private val deliveryNavigator: ScheduleView = deliveryNavigator
    private val pickupFlow: UrlOpener = pickupFlow
    private val timeConverter: DateTimePicker = timeConverter

    override fun finish() {
        activityProvider.getCurrentActivity()?.finish()
    }
    override suspend fun onOfferScreenDismissed() {
        ridesLoader.getResult()
        driverLoader.checkLocationPermission()
        pendingActionStore.getAuthentication()
        flagStore.getAuthentication()
        pollingTimer.getSelectedFleet()
        offerHandler.setCurrentSelectedCoupon(null)
        bookingRepository.fetchCachedFields()
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 1))
    }

    override fun hideKeyboard() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 16))
    }
    override fun showPermissionExplanation() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 2))
    }

    override fun showTimeError() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 0))
    }
    override suspend fun awaitSubmit() {
        settingsLauncher.preferenceStore.setValue(true)
    }

    override suspend fun validateTimeRange(date: ZonedDateTime, time: ZonedDateTime): Outcome<ZonedDateTime> {
        return timeConverter.pickDate(date, time)
    }

    override suspend fun validatePickupTime(newTime: ZonedDateTime): Outcome<ZonedDateTime> {
        return timeConverter.pickTime(newTime)
    }

    override fun openNotes() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 10, it) }
    }
    override fun showAddress(id: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(VehicleNavigationRunnable(id, this, 1))
    }
    override fun showValidationError() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 15, it) }
    }
    override fun showNetworkError() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 9))
    }
    override fun openSummary() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 5))
    }
    override fun openAddressField(type: AddressFieldType, retry: Boolean) {
        activityProvider.getCurrentActivity()?.runOnUiThread(AddressFieldRunnable(retry, type, this))
    }

    override suspend fun awaitPayment() { offerHandler.setCurrentSelectedCoupon(null) }
    override fun showSuccess() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 5, it) }
    }
    override fun showLoadingState() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 10))
    }
    override fun openPassengers() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 4))
    }
    override fun showDismissed() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 8))
    }
    override fun closeScreen() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 14))
    }

    override fun showRetry() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 6, it) }
    }
    override fun showProgress() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 13, it) }
        navigator.launch(Flow.ON_FLEET_SELECTED, null)
    }
    override suspend fun awaitSummary() { goBackToPickup() }
    override fun setPickupAddress(address: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingRatingNavigationRunnable(this, address))
    }
    override suspend fun onFavSelectedFromPickup() {
        when (val bookingResult = bookingRepository.observeFields()) {
            is Outcome.SuccessOutcome -> {
                val booking = bookingResult.data
                val pickupAddress = booking.pickupAddress
                val destinationAddress = booking.destinationAddress
                // With both addresses known the summary opens; otherwise the selected coupon is cleared
                val summaryOpened = if (pickupAddress != null && destinationAddress != null) openSummary() else null
                if (summaryOpened == null) {
                    awaitPayment()
                }
            }
            is Outcome.ErrorOutcome -> {}
        }
    }

    override fun setDestinationAddress(address: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingRatingNavigationRunnable(address, this, 1))
    }
    override fun clearForm() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 18, it) }
    }
    override fun showMessage(title: String, message: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(androidx.fragment.app.j_2(5, title, message, this))
    }
    override fun showBookingSaved() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 16, it) }
    }
    override fun openVehicle() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 13))
    }
    override fun hideLoadingState() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 11, it) }
    }
    override fun handleCalendarEvent(event: DomainEvent): Result = bookingNavigator.resolve(event)
    override fun openPickup() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 7))
    }
    override fun showDatePicker() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 0, it) }
    }

    fun navigateToBookingList() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 12))
    }
    override suspend fun onPreBookingUpdateSucceeded() {
        val bookingResult = bookingRepository.observeFields()
        if (bookingResult is Outcome.SuccessOutcome) {
            if (bookingResult.data.status == BookingStatus.UPCOMING_BOOKING) {
                navigateToBookingList()
            } else {
                goToElnoVia()
            }
        } else {
            navigateToBookingList()
        }
    }

    override suspend fun awaitDismiss() { rideNavigator.handleNavigation(null) }
    override fun saveCard(card: DomainCard) {
        activityProvider.getCurrentActivity()?.runOnUiThread(CardRunnable(16, card, this))
    }
    override fun saveFavourite(favourite: DomainFavourite) {
        activityProvider.getCurrentActivity()?.runOnUiThread(DispatchRunnable(19, favourite, this))
    }
    override fun showNotes(fleetId: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(VehicleNavigationRunnable(fleetId, this, 0))
    }
    override fun showDateError() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 19, it) }
    }
    override fun handleEvent(params: Action.CreateFavourite) {
        eventSink.start(params)
    }
    override fun setNotes(url: String) {
        pickupFlow.open(url)
    }
    override fun showDatePickerAnimated() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 2, it) }
    }

    /** Handles all navigation actions from the booking flow using when expression. */
    override suspend fun handleNavigation(action: Action?) {
        analyticsTracker.trackEvent()
        when (action) {
            is Action.ElnoVia -> goToElnoVia()
            is Action.BookingRating -> setDestinationAddress(action.rideId)
            Action.Acknowledge, is Action.CreateFavourite, is Action.DeprecationNotice,
            is Action.EditFavourite, Action.Closed, null,
            is Action.SytaTraAuthorization -> {}
        }
    }
    override fun dismissOverlay() {}

    override fun openDatePicker() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 7, it) }
    }
    override fun showEmptyState() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 3, it) }
    }
    override fun openCalendar() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 4, it) }
    }
    override fun hideDialog() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 1, it) }
    }
    override fun showTimePicker() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 8, it) }
    }

    fun getNavController(): NavController? = activityProvider.getCurrentActivity()?.let { try { Navigation.findNavController(it, R.id.activity_booking_nav_host) } catch (e: IllegalArgumentException) { null } catch (e: IllegalStateException) { null } }

    override fun clearAddress() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 15))
    }
    override fun showTitle(fleetId: String) {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingRatingNavigationRunnable(fleetId, this, 2))
    }
    override suspend fun onBookingConfirmed() {
        notificationSource.provideDirections()
        ridesLoader.getResult()
        driverLoader.checkLocationPermission()
        pendingActionStore.getAuthentication()
        flagStore.getAuthentication()
        pollingTimer.getSelectedFleet()
        when (val bookingResult = bookingRepository.observeFields()) {
            is Outcome.SuccessOutcome -> {
                val booking = bookingResult.data
                if (booking.status == BookingStatus.UPCOMING_BOOKING) {
                    navigateToBookingList()
                    return
                }
                when (booking.dispatchStatus) {
                    DispatchStatus.ASSIGNING_DRIVER_SHORT_WAIT ->
                        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 6))
                    else -> goToElnoVia()
                }
            }
            is Outcome.ErrorOutcome -> {}
        }
    }

    suspend fun goToElnoVia() {
        when (val bookingResult = bookingRepository.observeFields()) {
            is Outcome.SuccessOutcome -> {
                val booking = bookingResult.data
                if (isOnTripWithAddresses(booking)) {
                    activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 17))
                } else {
                    activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 20, it) }
                }
            }
            is Outcome.ErrorOutcome -> {}
        }
    }

    suspend fun goBackToPickup() { notificationSource.provideDirections(); bookingRepository.fetchCachedFields(); ridesLoader.getResult(); driverLoader.checkLocationPermission(); pendingActionStore.getAuthentication(); flagStore.getAuthentication(); pollingTimer.getSelectedFleet(); activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 14, it) } }

    override fun showKeyboard() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 17, it) }
    }

    override fun showOptions() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 3))
    }

    override fun showDetails() {
        activityProvider.getCurrentActivity()?.runOnUiThread(BookingNavigationRunnable(this, 11))
    }

    override suspend fun goToDelivery() {
        delayer.invoke()
        deliveryNavigator.handleNavigation(null)
    }

    override fun openAppSettings() {
        val activity = activityProvider.getCurrentActivity()
        if (activity != null) {
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            settingsLauncher.configProvider.getConfig()
            intent.data = Uri.fromParts("package", "com.belronex.fleetcars", null)
            activity.startActivityForResult(intent, 999)
        }
    }

    override fun openHistory() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 12, it) }
    }

    override suspend fun closeOfferScreen() {
        activityProvider.getCurrentActivity()?.let { BundleHelper.navigate(this, 9, it) }
        onOfferScreenDismissed()
    }

    override suspend fun returnToBookingList() {
        navigateToBookingList()
    }
}
