/*
 * Turns each booking from the base class's bookingFetched LiveData into driver, vehicle, price,
 * tip and ride-action state, and exposes that state as flows for the screen. onBookingFetched
 * keeps three pieces of private state in step with the booking. The last tip and ride status
 * decide when tip options reset or reload, and a location-sharing job runs only while the booking
 * is PICKING_UP or FOLLOWON. Payment method changes go either through UpdatePaymentMethodUseCase
 * or a Google Pay request, and the result drives the loader and error dialogs. Analytics hooks
 * report each stage of the cancel flow.
 */
package app.tormetor

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.actions.DriverDetailsCancellationReasonsRef
import app.actions.EndRideFunctionRef
import app.actions.GoToCallRef
import app.actions.PaymentAuthorizationFunction
import app.actions.SetTipRef
import app.actions.ShareFunction
import app.actions.UpdateElnoViaStepFunction
import app.analytics.ride.DriverOnTheWayToPickupCancelRideConfirmSelectedEvent
import app.analytics.ride.DriverOnTheWayToPickupCancelRideDialogViewedEvent
import app.analytics.ride.DriverOnTheWayToPickupCancelRideSelectedEvent
import app.analytics.ride.DriverOnTheWayToPickupRideCancelledViewedEvent
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.CancelBookingUseCaseImpl
import booking5.FetchAndUpdateBookingAsync
import booking5.FetchAndUpdateBookingSync
import app.dialogs.GenericDialogErrorEvent
import app.tormetec.LiveTormeTecUseCase
import app.tormetec.LiveTormeTecUseCaseImpl
import app.tormetec.TormeTecStatus
import app.payment.compose.BaseElnoViaViewModel
import app.payment5.UpdatePaymentMethodUseCase
import app.tip4.Tip
import app.tips.presentation.TipOptionsHolder
import app.ui.decor.getAppString
import app.util2.Event
import booking.BookingResult
import cellmodel.CellModel
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.BookingStatus2
import domain.configuration.ConfigurationRepository
import com.belronex.core.domain.model.payment.BusinessDispatchInvoicePaymentMethod
import com.belronex.core.domain.model.payment.CashPaymentMethod
import com.belronex.core.domain.model.payment.GooglePayMethod
import com.belronex.core.domain.model.payment.PaymentMethod2
import format.CurrencyPriceFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class DriverDetailsViewModel(
    application: Application,
    fetchAndUpdateBookingAsync: FetchAndUpdateBookingAsync,
    fetchAndUpdateBookingSync: FetchAndUpdateBookingSync,
    cancelBookingUseCase: CancelBookingUseCaseImpl,
    val updatePaymentMethodUseCase: UpdatePaymentMethodUseCase,
    val tipOptionsHolder: TipOptionsHolder,
    currencyPriceFormatter: CurrencyPriceFormatter,
    driverDetailsCancellationReasons: DriverDetailsCancellationReasonsRef,
    endRide: EndRideFunctionRef,
    updateElnoViaStep: UpdateElnoViaStepFunction,
    trackElnoViaAnalyticsEventUseCase: TrackElnoViaAnalyticsEventUseCaseImpl,
    goToCall: GoToCallRef,
    setTip: SetTipRef,
    share: ShareFunction,
    paymentAuthorization: PaymentAuthorizationFunction,
    liveTormeTecUseCase: LiveTormeTecUseCaseImpl,
    configurationRepository: ConfigurationRepository,
) : BaseElnoViaViewModel(
    application,
    fetchAndUpdateBookingAsync,
    fetchAndUpdateBookingSync,
    cancelBookingUseCase,
    trackElnoViaAnalyticsEventUseCase,
    currencyPriceFormatter,
    driverDetailsCancellationReasons,
    endRide,
    updateElnoViaStep,
    configurationRepository,
) {
    /**
     * The injected functions and use cases are stored as they are under the names the screen
     * reads, so each click or payment callback runs the injected function directly.
     */
    val analyticsUseCase: TrackAnalyticsEventUseCase = trackElnoViaAnalyticsEventUseCase
    val onCallButtonClick: () -> Unit = goToCall
    val onTipButtonClick: () -> Unit = setTip
    val onPaymentDetailsChanged: (String, String) -> Unit = share
    val onPaymentCompleted: (String?, String?) -> Unit = paymentAuthorization
    val liveTormeTecUseCase: LiveTormeTecUseCase = liveTormeTecUseCase
    val configRepository: ConfigurationRepository = configurationRepository
    /**
     * Each mapper is given this view model and runs on every booking that bookingFetched emits;
     * the mapper behind driverDetailsInfo throws on a null booking.
     */
    val vehicleInfo = bookingFetched.map(BookingToVehicleInfoMapper(this))
    val priceInfo = bookingFetched.map(BookingToPriceMapper(this))
    val driverDetailsInfo = bookingFetched.map(BookingToDriverDetailsMapper(this))
    /**
     * Recomputed when either the fetched booking or the tip options change, so the tip cell
     * follows both the payment method and the selected tip.
     */
    val tipSheetLiveData: MediatorLiveData<CellModel?> = MediatorLiveData<CellModel?>().also { tipSheet ->
        tipSheet.addSource(bookingFetched) { tipSheet.value = createTipSheet() }
        tipSheet.addSource(tipOptionsHolder.tipOptionItemsLiveData) { tipSheet.value = createTipSheet() }
    }
    val dorteZoEvent = tipOptionsHolder.dorteZoEvent
    val rideActions = bookingFetched.map(RideActionsBuilder(this))
    /**
     * Null means there is no method to show: it is cleared while a payment change runs and
     * refilled from the booking on the next fetch.
     */
    val paymentMethodLiveData = MutableLiveData<PaymentMethod2?>()
    /**
     * Status and tip from the previous onBookingFetched, compared with the new booking to decide
     * whether tip options reload or reset.
     */
    private var lastRideStatus: BookingStatus2? = null
    private var lastTip: Tip? = null
    /**
     * Non-null from the moment sharing starts until the status leaves PICKING_UP and FOLLOWON,
     * even after the coroutine itself ends.
     */
    private var locationJob: Job? = null

    /**
     * Returns null when there is no booking or it is paid in cash. Otherwise it returns a cell
     * titled with the tip label plus ": ", showing the first selected option's amountLabel (or an
     * empty value when none is selected), which calls onTipButtonClick when clicked.
     */
    private fun createTipSheet(): CellModel? {
        val selectedOption = tipOptionsHolder.tipOptionItemsLiveData.value?.firstOrNull {
            it.isSelected
        }
        var cellModel: CellModel? = null
        val currentBooking = booking
        if (currentBooking != null && currentBooking.paymentMethod !is CashPaymentMethod) {
            val title = getAppString(R.string.driverdetail_button_tip) + ": "
            cellModel = CellModel(
                title = title,
                value = selectedOption?.amountLabel ?: "",
                onClick = onTipButtonClick,
            )
        }
        return cellModel
    }

    /**
     * initialElnoViaStep is null and elnoViaStep writes through to lastRideStatus, so this clears
     * the remembered status before the base retry runs.
     */
    override fun onRetry2() {
        elnoViaStep = initialElnoViaStep
        super.onRetry2()
    }

    override fun onBookingFetched() {
        // Any change of tip object, including to or from null, clears the holder's dorteZo state.
        if (booking?.tip != lastTip) {
            lastTip = booking?.tip
            tipOptionsHolder.resetDorteZo()
        }
        // Compared before lastRideStatus is updated below. For example, BOOKED then PICKING_UP
        // reloads tip options, but a second PICKING_UP does not. The first fetch reloads for any
        // non-null status, because lastRideStatus starts null.
        if (lastRideStatus != booking?.status) {
            viewModelScope.launch(Dispatchers.Default) {
                tipOptionsHolder.loadTipOptions(booking)
            }
        }
        lastRideStatus = booking?.status
        // Posted on every fetch, so the booking's method replaces any null posted during a payment
        // change.
        viewModelScope.launch(Dispatchers.Default) {
            paymentMethodLiveData.postValue(booking?.paymentMethod)
        }
        val status = booking?.status
        // Location sharing only runs while the driver is heading to the pickup
        if (status != BookingStatus2.PICKING_UP && status != BookingStatus2.FOLLOWON) {
            // Reset to null so that entering PICKING_UP or FOLLOWON again starts a fresh job.
            locationJob?.cancel()
            locationJob = null
        } else if (locationJob == null) {
            // The live-sharing flag is read once, when the job starts, and passed along with the
            // booking id.
            val shareLiveLocation =
                liveTormeTecUseCase.getCurrentStatus() == TormeTecStatus.SHARE_LIVE_LOCATION
            locationJob = viewModelScope.launch(Dispatchers.Default) {
                liveTormeTecUseCase.shareLocation(shareLiveLocation, booking?.id)
            }
        }
    }

    /**
     * Reloads tip options on every refresh, whatever the ride status.
     */
    override fun onRefreshStarted() {
        viewModelScope.launch(Dispatchers.Default) {
            tipOptionsHolder.loadTipOptions(booking)
        }
    }

    /**
     * This hook and the three after it each send one cancel-flow analytics event through
     * analyticsUseCase via trackAsync.
     */
    override fun onCancelRequested() {
        trackAsync(this, analyticsUseCase, DriverOnTheWayToPickupCancelRideConfirmSelectedEvent)
    }

    override fun trackCancelDialogView() {
        trackAsync(this, analyticsUseCase, DriverOnTheWayToPickupCancelRideDialogViewedEvent)
    }

    override fun onCancelDialogOpening() {
        trackAsync(this, analyticsUseCase, DriverOnTheWayToPickupCancelRideSelectedEvent)
    }

    override fun onCancelCompleted() {
        trackAsync(this, analyticsUseCase, DriverOnTheWayToPickupRideCancelledViewedEvent)
    }

    fun onPaymentMethodChanged(paymentMethod: PaymentMethod2?) {
        // Null and business invoice methods are ignored: no loader and no update.
        if (paymentMethod != null && paymentMethod !is BusinessDispatchInvoicePaymentMethod) {
            showLoader()
            // Google Pay methods of type "google_pay" ask the Google Pay repository for payment of
            // the booking's price amount and return without updating the booking.
            if (paymentMethod is GooglePayMethod && paymentMethod.type == "google_pay") {
                viewModelScope.launch {
                    updatePaymentMethodUseCase.googlePayRepository.requestPayment(booking?.price?.amount)
                    paymentMethodLiveData.postValue(null)
                }
                return
            }
            // The booking is read once here, so the coroutine updates the booking as it was when
            // the method was picked.
            val currentBooking = booking
            if (currentBooking != null) {
                viewModelScope.launch(Dispatchers.Default) {
                    paymentMethodLiveData.postValue(null)
                    val result = updatePaymentMethodUseCase.updatePaymentMethod(currentBooking, paymentMethod)
                    // A payment that needs further action hands its payment method id and booking
                    // id to onPaymentCompleted. Confirmation hides the loader, and any other
                    // result shows the generic error dialog and then hides it.
                    if (result is BookingResult.BookingPaymentRequiresActionError) {
                        onPaymentCompleted(
                            result.booking?.paymentMethod?.id,
                            result.booking?.id,
                        )
                        paymentMethodLiveData.postValue(null)
                    } else if (result is BookingResult.BookingConfirmed) {
                        hideLoader()
                    } else {
                        dialogEvents.postValue(Event(GenericDialogErrorEvent()))
                        hideLoader()
                    }
                }
            }
        }
    }

    /**
     * The first callback posts the generic error dialog. The second feeds the returned
     * GooglePayMethod back through onPaymentMethodChanged like any other choice.
     */
    fun onGooglePayResult(token: String) {
        viewModelScope.launch {
            updatePaymentMethodUseCase.handleGooglePayResult(
                token,
                { dialogEvents.postValue(Event(GenericDialogErrorEvent())) },
                { domainGooglePay: GooglePayMethod -> onPaymentMethodChanged(domainGooglePay) },
            )
        }
    }

    // The screen's state as ScreenContent reads it: status title, subtitle, driver, tip cell, ride actions, payment method
    val generatedDocumentId: StateFlow<String?> =
        bookingFetched.map(DriverStatusTitleMapper(this)).asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Each StateFlow here collects its LiveData eagerly in viewModelScope and starts at null, so
     * the screen sees null until the first booking is mapped.
     */
    val driverMemo: StateFlow<String?> =
        bookingFetched.map(CompletingNearbyTripLabel(this)).asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val driverDetails: StateFlow<DriverDetailsInfoModel?> =
        driverDetailsInfo.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val badgeCountDriverCaseChat: StateFlow<CellModel?> = tipSheetLiveData.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Left as a plain Flow, so ride actions are only collected while the screen collects them.
     */
    val documentDetailList: Flow<List<DocumentDetailOld>> = rideActions.asFlow()
    /**
     * Carries the payment method from paymentMethodLiveData; it is null until one is posted or
     * while a change clears it.
     */
    val showLoadingState: StateFlow<PaymentMethod2?> =
        paymentMethodLiveData.asFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The ride's step as the screen last took it in: a retry takes the next booking in as new (tip options reload)
    private val initialElnoViaStep: BookingStatus2? = null
    /**
     * Delegates through a property reference, so reads and writes here act on the lastRideStatus
     * that onBookingFetched compares.
     */
    private var elnoViaStep: BookingStatus2? by this::lastRideStatus

    /** The screen comes back: polling starts again. */
    override fun onRetry() = refresh()

    /** The payment method chosen on the screen. */
    fun invoke(paymentMethod: PIBottomSheetType) = onPaymentMethodChanged(paymentMethod)
}
