/*
 * Drives the booking screen's navigation as a BookingFlowView. Most calls either post a navigation
 * runnable or a NavController action onto the UI thread of the activity held by activityProvider,
 * or hand off to a collaborator such as the date picker, calendar handler or URL opener. When no
 * activity is current, the UI-bound calls do nothing. Several suspend paths first reset shared
 * session state (payment result, location permission check, both gateways, pollingTimer's fleets).
 * They then read the current booking from bookingRepository and choose the next screen from its
 * status, waiting-time type or addresses, often through goToElnoVia, which reads the booking
 * again.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.presentation.AddressFieldType
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import app.di2.NavGraphBookingActionFavouriteActions
import app.di2.NavGraphBookingActionOfferAddress
import app.di2.NavGraphBookingActionOfferAddressOnError
import app.di2.NavGraphBookingOfferPaymentMethodsActionCreditCardActions
import app.navigation2.BookingFlowView
import app.navigation2.EventIntentHandler
import app.navigation2.CalendarEventHandler as EventIntentHandlerImpl
import app.navigation2.FlowLauncher
import app.navigation2.FlowLauncherImpl
import app.navigation2.NavigationEventHandler as PairingScreen
import app.navigation2.NavigationEventHandler as PairingScreenImpl
import app.navigation2.ScheduleView
import app.navigation2.ScheduleView as ScheduleViewImpl
import app.navigation2.UrlOpener
import app.navigation2.UrlOpener as UrlOpenerImpl
import coupon2.SetCurrentSelectedCouponUseCase
import coupon2.SetCurrentSelectedCouponUseCase as SetCurrentSelectedCouponUseCaseImpl
import domain.BookingStatus2 as BookingStatus
import domain.TipLoadResult as DispatchStatus
import domain.isOnTripWithAddresses
import app.navigation.flow.LocationSettingsChecker as AddressStateProvider
import app.navigation2.Flow
import domainevent.DomainEvent
import app.events.Action
import app.events.DomainEta
import lanlarex.LanlaRex
import app.navigation6.ExitFlowStarter
import app.navigation6.SecondaryFlowStarter
import gateway.Gateway
import app.ellatix.InvertBookingAddresses
import app.ellatix.InvertCurrentBookingAddressesUseCase as InvertBookingAddressesImpl
import lifecycle.ActivityContextProvider
import locationrequest.LocationRequestSource
import payment2.PaymentGateway
import app.placeholder.PlaceholderHolder
import repository.CurrentBookingRepository as AccountsRepository
import result.Outcome
import result.Result
import app.session.adapter.ValueProvider
import app.session.adapter.ValueProvider as ValueProviderImpl
import app.state.StateProvider
import java.time.ZonedDateTime

/**
 * Parameters declared private val are used directly. The plain parameters are reassigned below to
 * properties typed by the names without the Impl alias, and the class body calls them only through
 * those properties.
 */
class PlaceBookingCoordinatorImpl(
    private val pendingActionStore:   Gateway<Any>,
    private val flagStore:            Gateway<Boolean>,
    private val bookingRepository:    AccountsRepository,
    private val driverLoader:         LocationRequestSource,
    private val ridesLoader:          PaymentGateway,
    private val pollingTimer:         LanlaRex,

    notificationSource:   StateProvider<*>,
    analyticsTracker:     ValueProviderImpl,
    delayer:              InvertBookingAddressesImpl,
    offerHandler:         SetCurrentSelectedCouponUseCaseImpl,
    bookingNavigator:     EventIntentHandlerImpl,
    flowLauncher:         FlowLauncherImpl,

    navigator:               FlowLauncherImpl,
    rideNavigator:           PairingScreenImpl,
    phoneDialer:             PhoneDialer,

    deliveryNavigator:       ScheduleViewImpl,
    pickupFlow:              UrlOpenerImpl,

    private val eventSink:               SecondaryFlowStarter,
    exitFlowStarter:         ExitFlowStarter,
    placeholderHolder:       PlaceholderHolder,
    val activityProvider:        ActivityContextProvider,

    timeConverter:                DateTimePickerImpl,
    private val settingsLauncher:        AddressStateProvider
) : BookingFlowView {

    /**
     * Each property takes the same-named constructor argument, so the class body reaches these
     * collaborators only through these declared types.
     */
    private val notificationSource: StateProvider<*> = notificationSource
    private val analyticsTracker: ValueProvider = analyticsTracker
    private val delayer: InvertBookingAddresses = delayer
    private val offerHandler: SetCurrentSelectedCouponUseCase = offerHandler
    private val bookingNavigator: EventIntentHandler = bookingNavigator
    private val navigator: FlowLauncher = navigator
    private val rideNavigator: PairingScreen = rideNavigator
    private val deliveryNavigator: ScheduleView = deliveryNavigator
    private val pickupFlow: UrlOpener = pickupFlow
    private val timeConverter: DateTimePicker = timeConverter

    /** The prebooking payment authorization's coordinator, which opens its sheet in the booking screen. */
    var sytaTraAuthorizationCoordinator: app.navigation2.ResultScreen? = null

    /**
     * Finishes whichever activity is current at call time, directly rather than through
     * runOnUiThread; with no current activity the call is a no-op.
     */
    override fun finish() {
        activityProvider.currentActivity?.finish()
    }
    /**
     * Resets the session before the offer closes, in this order: it collects the payment result,
     * rechecks location permission, empties both gateways and the fleet list, drops the selected
     * coupon, then reloads the cached booking fields.
     */
    override suspend fun onOfferScreenDismissed() {
        ridesLoader.getResult()
        driverLoader.checkLocationPermission()
        pendingActionStore.clear()
        flagStore.clear()
        pollingTimer.clearDomainFleets()
        offerHandler.setCurrentSelectedCoupon(null)
        bookingRepository.fetchCachedFields()
        // Posted only after every call above has returned, so the runnable runs after the reset,
        // never before it.
        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 1))
        // the pickup sheet starts again from no booking, as goBackToPickup's
        (activityProvider.currentActivity as? BookingActivity)?.viewModel?.onSearchCleared()
    }

    /**
     * Like the other runnable-posting methods, this only passes this coordinator and an integer
     * code to the runnable's constructor and posts the result to the UI thread.
     */
    override fun hideKeyboard() {
        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 16))
    }
    override fun showPermissionExplanation() {
        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 2))
    }

    override fun showTimeError() {
        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 0))
    }
    /**
     * Asks the location repository held by settingsLauncher for a location, passing true, and
     * suspends until that call returns.
     */
    override suspend fun goToLocationSettings() {
        settingsLauncher.locationRepository.requestLocation(true)
    }

    /**
     * Passes both values through, either of which may be null, and returns the picker's Outcome
     * unchanged to the caller.
     */
    override suspend fun goToDatePicker(date: ZonedDateTime?, time: ZonedDateTime?): Outcome<ZonedDateTime> {
        return timeConverter.pickDate(date, time)
    }

    override suspend fun goToTimePicker(newTime: ZonedDateTime?): Outcome<ZonedDateTime> {
        return timeConverter.pickTime(newTime)
    }

    override fun goToEditPrebooking() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 10))
    }
    override fun showAddress(id: String) {
        // The id goes to VehicleNavigationRunnable with code 1, while
        // goToEditPrebookingVehicleSelection uses the same runnable with code 0.
        activityProvider.currentActivity?.runOnUiThread(VehicleNavigationRunnable(id, this, 1))
    }
    override fun showValidationError() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 15))
    }
    override fun showNetworkError() {
        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 9))
    }
    override fun openSummary() {
        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 5))
    }
    override fun goToAddressFromOffer(type: AddressFieldType, retry: Boolean) {
        // retry chooses between the two generated actions, and both carry the field type. For
        // example, retry = true navigates with NavGraphBookingActionOfferAddressOnError(type). A
        // null NavController drops the call.
        activityProvider.currentActivity?.runOnUiThread { getNavController()?.navigate(if (retry) NavGraphBookingActionOfferAddressOnError(type) else NavGraphBookingActionOfferAddress(type)) }
    }

    /**
     * Only clears the selected coupon, and onFavSelectedFromPickup uses it as its fallback when an
     * address is missing.
     */
    override suspend fun awaitPayment() { offerHandler.setCurrentSelectedCoupon(null) }
    override fun goToPaymentSelector() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 5))
    }
    override fun goToCustomFields() {
        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 10))
    }
    override fun openPassengers() {
        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 4))
    }
    override fun showDismissed() {
        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 8))
    }
    override fun goToDateSelection() {
        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 14))
    }

    override fun goToSetDestinationAddress() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 6))
    }
    override fun showProgress() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 13))
        // The add-card launch is not posted to the UI thread and does not depend on the current
        // activity, so it runs on the caller's thread even when the runnable above was skipped.
        navigator.launch(Flow("com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity"), null)
    }
    /**
     * Delegates to goBackToPickup, so waiting for the summary performs the full pickup reset.
     */
    override suspend fun awaitSummary() { goBackToPickup() }
    override fun setPickupAddress(address: String) {
        // Uses the two-argument form of BookingRatingNavigationRunnable, while goToRideRating and
        // goToOfferList use the three-argument form that adds a code.
        activityProvider.currentActivity?.runOnUiThread(BookingRatingNavigationRunnable(this, address))
    }
    override suspend fun onFavSelectedFromPickup() {
        // An error Outcome ends the call without navigating or clearing anything.
        when (val bookingResult = bookingRepository.observeFields()) {
            is Outcome.SuccessOutcome -> {
                val booking = bookingResult.data
                val pickupAddress = booking.pickupAddress
                val destinationAddress = booking.destinationAddress
                // With both addresses known the summary opens; otherwise the selected coupon is cleared
                val summaryOpened = if (pickupAddress != null && destinationAddress != null) openSummary() else null
                // openSummary returns Unit, so summaryOpened is null only when an address is
                // missing. With the pickup set and the destination null, the coupon is cleared.
                // With both set, the summary opens and nothing else runs.
                if (summaryOpened == null) {
                    awaitPayment()
                }
            }
            is Outcome.ErrorOutcome -> {}
        }
    }

    override fun goToRideRating(address: String?) {
        activityProvider.currentActivity?.runOnUiThread(BookingRatingNavigationRunnable(address, this, 1))
    }
    override fun clearForm() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 18))
    }
    // the offer hands over the payment intent's client secret, then the card's payment method id (OfferViewModelImpl)
    override fun goToPaymentAuthorization(title: String?, message: String?) {
        // Either argument may be null and is still put under its key. The destination reads them
        // by these exact key names.
        activityProvider.currentActivity?.runOnUiThread { getNavController()?.navigate(R.id.nav_graph_booking_action_payment_authorization, android.os.Bundle().apply { putString("authorizationClientSecret", title); putString("authorizationPaymentMethodId", message) }) }
    }
    override fun showBookingSaved() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 16))
    }
    override fun openVehicle() {
        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 13))
    }
    override fun goToCoupons() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 11))
    }
    /**
     * Runs on the calling thread and returns the calendar handler's Result directly, without
     * touching the current activity.
     */
    override fun addToCalendar(event: DomainEvent): Result = bookingNavigator.handle(event)
    override fun openPickup() {
        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 7))
    }
    override fun showDatePicker() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 0))
    }

    /**
     * Shared target of onPreBookingUpdateSucceeded, onBookingConfirmed and
     * onBackFromEditPrebooking.
     */
    fun navigateToBookingList() {
        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 12))
    }
    /**
     * An upcoming booking, or any failure to read the booking, goes to the booking list. Any other
     * status goes to goToElnoVia, which reads the booking again. For example, UPCOMING_BOOKING
     * leads to the list, an ErrorOutcome also leads to the list, and any other successful status
     * leads to goToElnoVia.
     */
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

    /**
     * Hands the pairing navigation a null action; no activity or UI thread is involved here.
     */
    override suspend fun goToPairing() { rideNavigator.handleNavigation(null) }
    override fun goToCreditCardActions(card: DomainCard) {
        activityProvider.currentActivity?.runOnUiThread { getNavController()?.navigate(NavGraphBookingOfferPaymentMethodsActionCreditCardActions(card)) }
    }
    override fun goToFavouriteActions(favourite: DomainFavourite) {
        activityProvider.currentActivity?.runOnUiThread { getNavController()?.navigate(NavGraphBookingActionFavouriteActions(favourite)) }
    }
    override fun goToEditPrebookingVehicleSelection(fleetId: String) {
        activityProvider.currentActivity?.runOnUiThread(VehicleNavigationRunnable(fleetId, this, 0))
    }
    override fun goToEditPrebookingDateSelection() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 19))
    }
    override fun goToCreateFavourite(params: Action.CreateFavourite) {
        // Hands the action straight to eventSink, without posting to the UI thread or checking for
        // a current activity.
        eventSink.start(params)
    }
    override fun goToPartnerDelivery(url: String) {
        // Opens the URL through pickupFlow on the calling thread, independent of the current
        // activity.
        pickupFlow.open(url)
    }
    override fun showDatePickerAnimated() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 2))
    }

    /** Handles all navigation actions from the booking flow using when expression. */
    override suspend fun handleNavigation(action: Action?) {
        analyticsTracker.getValue()
        // The value read from analyticsTracker above is discarded. An SytaTraAuthorization action
        // reaches its coordinator only once sytaTraAuthorizationCoordinator has been set; while
        // that property is null the action is dropped.
        when (action) {
            is Action.ElnoVia -> goToElnoVia()
            is Action.BookingRating -> goToRideRating(action.bookingId)
            // These actions, and a null action, are accepted and ignored by this coordinator.
            Action.Acknowledge, is Action.CreateFavourite, is Action.DeprecationNotice,
            is Action.EditFavourite, Action.Closed, null -> {}
            // a scheduled ride whose payment the bank must authorize: its sheet, through the SytaTra coordinator
            is Action.SytaTraAuthorization -> sytaTraAuthorizationCoordinator?.handleNavigation(action)
        }
    }
    /**
     * Has no effect in this coordinator.
     */
    override fun dismissOverlay() {}

    override fun goToPrebookingConfirmationCancellationReasons() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 7))
    }
    override fun showEmptyState() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 3))
    }
    override fun goToCaltaRix() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 4))
    }
    override fun goToSetPickupAddress() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 1))
    }
    override fun goToNotes() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 8))
    }

    /**
     * Returns null when no activity is current, or when Navigation throws IllegalArgumentException
     * or IllegalStateException for the nav host id. Callers use ?. on the result, so a missing
     * controller makes their navigate or popBackStack call a no-op instead of crashing.
     */
    fun getNavController(): NavController? = activityProvider.currentActivity?.let { try { Navigation.findNavController(it, R.id.activity_booking_nav_host) } catch (e: IllegalArgumentException) { null } catch (e: IllegalStateException) { null } }

    override fun goBack() {
        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 15))
    }
    override fun goToOfferList(fleetId: String) {
        activityProvider.currentActivity?.runOnUiThread(BookingRatingNavigationRunnable(fleetId, this, 2))
    }
    /**
     * Performs the reset of onOfferScreenDismissed, but first reads notificationSource and leaves
     * the coupon and cached fields alone. It then routes by booking: UPCOMING_BOOKING goes to the
     * booking list, the ASSIGNING_DRIVER_SHORT_WAIT waiting type posts runnable code 6, and
     * anything else goes to goToElnoVia. On an error Outcome the reset still stands, but nothing
     * navigates.
     */
    override suspend fun onBookingConfirmed() {
        notificationSource.getState()
        ridesLoader.getResult()
        driverLoader.checkLocationPermission()
        pendingActionStore.clear()
        flagStore.clear()
        pollingTimer.clearDomainFleets()
        when (val bookingResult = bookingRepository.observeFields()) {
            is Outcome.SuccessOutcome -> {
                val booking = bookingResult.data
                if (booking.status == BookingStatus.UPCOMING_BOOKING) {
                    navigateToBookingList()
                    // Without this return, an upcoming booking would also fall through to the
                    // waiting-type branch below and navigate a second time.
                    return
                }
                when (booking.passengerWaitingTimeType) {
                    DispatchStatus.ASSIGNING_DRIVER_SHORT_WAIT ->
                        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 6))
                    else -> goToElnoVia()
                }
            }
            is Outcome.ErrorOutcome -> {}
        }
    }

    /**
     * Reads the booking from the repository instead of taking it from the caller. A booking that
     * satisfies isOnTripWithAddresses posts BookingNavigationRunnable code 17; otherwise
     * PrebookingNavigationRunnable code 20 is posted. On an error Outcome nothing is posted.
     */
    suspend fun goToElnoVia() {
        when (val bookingResult = bookingRepository.observeFields()) {
            is Outcome.SuccessOutcome -> {
                val booking = bookingResult.data
                if (booking.isOnTripWithAddresses) {
                    activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 17))
                } else {
                    activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 20))
                }
            }
            is Outcome.ErrorOutcome -> {}
        }
    }

    /**
     * The full reset runs in this order: a state read, a reload of the cached fields, the payment
     * result, the permission check, and clearing of both gateways and the fleet list. Then the
     * pickup runnable is posted. onSearchCleared is called directly on the calling thread
     * afterwards, and only when the current activity is a BookingActivity whose viewModel is
     * non-null.
     */
    suspend fun goBackToPickup() { notificationSource.getState(); bookingRepository.fetchCachedFields(); ridesLoader.getResult(); driverLoader.checkLocationPermission(); pendingActionStore.clear(); flagStore.clear(); pollingTimer.clearDomainFleets(); activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 14))
        // the booking screen starts again from no booking, as at the end of a ride (ElnoViaCoordinatorImpl.awaitClose)
        (activityProvider.currentActivity as? BookingActivity)?.viewModel?.onSearchCleared() }

    override fun goToEditPrebookingFlightInfoSelection() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 17))
    }

    /**
     * Posts BookingNavigationRunnable code 3 once the card's payment authorization is confirmed.
     * Like the other posting methods, it does nothing while no activity is current.
     */
    override fun goToPaymentAuthorizationConfirmed() {
        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 3))
    }

    // Back from the card's authorization to the screen beneath it: the offer once the booking was aborted (to book again
    // or with another method), the ride once its payment change was confirmed
    override suspend fun onBackFromPaymentAuthorizationPressed(): Any? =
        activityProvider.currentActivity?.runOnUiThread { getNavController()?.popBackStack(R.id.nav_graph_booking_booking_payment_authorization, true) }

    /**
     * Posts BookingNavigationRunnable code 11; nothing happens while no activity is current.
     */
    override fun showDetails() {
        activityProvider.currentActivity?.runOnUiThread(BookingNavigationRunnable(this, 11))
    }

    /**
     * Calls delayer.invert() before the delivery handoff, so whatever invert changes is already in
     * place when deliveryNavigator handles its null action.
     */
    override suspend fun goToDelivery() {
        delayer.invert()
        deliveryNavigator.handleNavigation(null)
    }

    /**
     * Builds the application-details settings intent with a package URI whose scheme is "package"
     * and whose scheme-specific part is the app id from settingsLauncher. The result returns to
     * that activity under request code 999. Nothing starts when no activity is current, and the
     * call is not posted to the UI thread.
     */
    override fun goToAppSettings() {
        val activity = activityProvider.currentActivity
        if (activity != null) {
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", settingsLauncher.applicationInfoRepository.getApplicationId(), null)
            activity.startActivityForResult(intent, 999)
        }
    }

    /**
     * Posts PrebookingNavigationRunnable code 12 for the history screen; a missing activity turns
     * the call into a no-op.
     */
    override fun openHistory() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 12))
    }

    /**
     * Posts its own runnable first, then runs the whole onOfferScreenDismissed reset, which posts
     * a further runnable after its clearing calls return.
     */
    override suspend fun closeOfferScreen() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 9))
        onOfferScreenDismissed()
    }

    /**
     * Leaving the edit flow always lands on the booking list, whatever the booking's status is.
     */
    override suspend fun onBackFromEditPrebooking() {
        navigateToBookingList()
    }

    // The notes dialog closes back to the offer
    fun onNotesDismissed() {
        activityProvider.currentActivity?.runOnUiThread(PrebookingNavigationRunnable(this, 0))
    }
}
