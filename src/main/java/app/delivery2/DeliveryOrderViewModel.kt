/*
 * Drives the delivery order form: it gathers the pickup and destination addresses, customer name,
 * order ID, payment method, fare and optional scheduled time into one DeliveryViewState, and then
 * submits the booking. Loading goes through loadForm or refresh. Address changes start an offer
 * fetch, fare and payment lookups end in refreshSummary, and each step rewrites its own part of
 * the state flow. requestDelivery turns each BookingResult into a navigation call, a dialog event,
 * a one-shot form event or an analytics event. resetForm and requestDismiss clear the entered data
 * but keep scheduledTime, so the pre-book choice survives a submit.
 */
package app.delivery2

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events.DeliveryFormConfirmationFailed
import app.analytics.events.DeliveryFormConfirmationSucceeded
import app.analytics.events.DeliveryFormPrebookConfirmationFailedEvent
import app.analytics.events.DeliveryFormPrebookConfirmationSucceededEvent
import app.analytics.events.DeliveryFormViewedEvent
import app.analytics2.TrackEventUseCaseImpl
import booking.BookingResult
import app.booking.paymentmethods.PaymentMethodItemModel
import app.booking4.CreateBookingUseCaseImpl
import app.daldevan.FetchCurrentBookingAddressesUseCase as FetchCurrentBookingAddresses
import bookingdate.BookingDateSourceImpl
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import cellmodel.CellModel
import cellmodel.IconModel
import app.common.asHint
import app.common.tagOf
import domain.configuration.ConfigurationRepository
import deliveryinfo.SaveDeliveryInfoUseCaseImpl
import app.dialogs.BookingCapacityDispatchError
import app.dialogs.BookingDateValidationError
import app.dialogs.DeliveryCountValidationEvent
import app.dialogs.DuplicatedPrebookError
import app.dialogs.ErrorDialogEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.dialogs.NoCoverageDispatchError
import domain.Booking2
import app.fare.usecase.CurrentBookingFareUseCaseImpl
import app.fare2.FareType
import ixderia.FareFormatterImpl
import format.DateTimeWithTimeFormatter
import app.logging.AppLogger
import app.navigation7.GoToDateSelectionReferenceDelivery
import app.navigation7.GoToPaymentAuthorizationReferenceDelivery
import app.navigation7.GoToPaymentSelectorReferenceDelivery
import app.navigation7.GoToSetDeliveryAddressReferenceDelivery
import app.navigation7.GoToSetPickupAddressReferenceDelivery
import app.navigation7.OnDeliveryConfirmedReferenceDelivery
import app.navigation7.OnDeliveryOrderDismissedReferenceDelivery
import offer.OfferFetchAndSave
import app.payment.PaymentMethod2
import payment.SetPaymentMethodOnBookingUseCase
import app.payment.method.FetchCurrentBookingPaymentMethodWithFallbackUseCase
import payment3.CreateStripeNativePaymentMethod
import paymentmethods.PaymentMethodUtils
import result.Outcome
import result.Result
import app.ui.decor.getAppString
import app.ui.decor.getFareTypeLabel
import app.user.usecase.FetchUserNameUseCase
import app.util2.Event
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.ZonedDateTime
import app.booking4.loadRides
import app.booking4.clientSecret
import app.navigation7.invoke
import app.dialogs.instance
import payment.setPaymentMethod
import paymentmethods.getDisplayName
import paymentmethods.getSubtitle
import paymentmethods.getContentDescription

/**
 * View model of the delivery order form.
 */
class DeliveryOrderViewModel(
    application: Application,
    val deliveryRepository: OfferFetchAndSave,
    private val addressRepository: FetchCurrentBookingAddresses,
    private val nameRepository: FetchUserNameUseCase,
    private val fareEstimator: CurrentBookingFareUseCaseImpl,
    private val paymentMethodRepository: FetchCurrentBookingPaymentMethodWithFallbackUseCase,
    val paymentInfoLoader: SetPaymentMethodOnBookingUseCase,
    val dispatchRules: SaveDeliveryInfoUseCaseImpl,
    private val deliveryRequester: CreateBookingUseCaseImpl,
    val bookingTracker: CreateStripeNativePaymentMethod,
    val paymentSettings: BookingDateSourceImpl,
    private val configurationRepository: ConfigurationRepository,
    val errorHandler: TrackEventUseCaseImpl,
    private val fareFormatter: FareFormatterImpl,
    private val dateFormatter: DateTimeWithTimeFormatter,
    private val onPickupClick: GoToSetPickupAddressReferenceDelivery,
    private val onDestinationClick: GoToSetDeliveryAddressReferenceDelivery,
    val onPaymentClick: GoToPaymentSelectorReferenceDelivery,
    private val onConfirm: GoToPaymentAuthorizationReferenceDelivery,
    private val onDeliveryRequested: OnDeliveryConfirmedReferenceDelivery,
    private val onCancel: GoToDateSelectionReferenceDelivery,
    private val onDismissRequest: OnDeliveryOrderDismissedReferenceDelivery,
) : BaseViewModel(application = application) {

    /**
     * Handle of the running offer fetch for the current route; updateAddress replaces it when the
     * route changes, and requestDelivery cancels it once a booking result arrives.
     */
    private var fetchOfferTask: Job? = null
    /**
     * Both addresses must be non-null before a fare is fetched or an offer fetch starts;
     * updateAddress compares them with the fetched ones to detect a new route.
     */
    var pickupAddress: DomainAddress? = null
    var destinationAddress: DomainAddress? = null
    /**
     * Payment method confirmed on the booking; null makes the summary cell prompt for a selection
     * and makes refresh fetch one again.
     */
    var paymentMethod: PaymentMethod2? = null
    /**
     * Last payment cell built by refreshSummary, kept so that a RequiresPaymentMethod result can
     * fire the same click as the user tapping the cell.
     */
    private var paymentInfo: PaymentMethodItemModel? = null
    /**
     * Null means an immediate delivery; non-null switches the tracked analytics events to their
     * pre-book variants and changes the schedule button label.
     */
    var scheduledTime: ZonedDateTime? = null
    /**
     * Fare line shown as the payment cell title, for example a fixed fare label followed by the
     * formatted amount; null falls back to the payment method name.
     */
    private var paymentMethodText: String? = null
    /**
     * While true, refresh only tracks the view event and reloads nothing; every requestDelivery
     * outcome except AuthorizationRequired and RequiresNativePay sets it back to false.
     */
    var skipRefreshSummary = false

    /** The delivery request on its way (PrepareDeliveryRequestCoroutine starts one at a time): none once it has finished. */
    var pendingJob: Job? = null
        get() = field?.takeIf { it.isActive }


    /**
     * Single source of UI state; each updater copies only its own part, so concurrent loaders do
     * not clear each other's fields.
     */
    val state: MutableStateFlow<DeliveryViewState> =
        MutableStateFlow(DeliveryViewState())
    /**
     * One-shot signal posted only when a booking needs authorization or is confirmed, wrapped in
     * Event so observers consume it once.
     */
    val events = MutableLiveData<Event<DeliveryOrderSingleton>>()

    /**
     * Replaces only the text of the name field, keeping its title, hint and callbacks built by
     * updateName.
     */
    internal fun setCustomerName(name: String) {
        state.update { it.copy(name = state.value.name.copy(value = name)) }
    }

    /**
     * Same as setCustomerName, for the order ID field built in loadForm.
     */
    internal fun setOrderId(orderId: String) {
        state.update { it.copy(orderReference = state.value.orderReference.copy(value = orderId)) }
    }

    /**
     * Submits the booking and maps each BookingResult to UI reactions; the button spinner is
     * switched on first and switched off at the end whatever the outcome.
     */
    internal suspend fun requestDelivery() {
        state.update {
            it.copy(isBookButtonLoading = true)
        }
        // Suspends until the booking attempt finishes; the offer fetch is cancelled only after
        // this returns.
        val result = deliveryRequester.loadRides(type = Booking2.BookingType.DELIVERY)
        fetchOfferTask?.cancel()
        fetchOfferTask = null
        Log.d("aaa", "requestDelivery: $result")
        when (result) {
            is BookingResult.AuthorizationRequired -> {
                // The form event goes out before navigation, so observers see it even if the
                // screen is left.
                events.postValue(
                    Event(
                        DeliveryOrderSingleton
                    )
                )
                // Hands the payment method ID and client secret to the payment authorization
                // screen; the form is not reset here because the booking is still open.
                onConfirm(result.paymentMethodId, result.clientSecret)
            }

            is BookingResult.BookingConfirmed -> {
                events.postValue(
                    Event(
                        DeliveryOrderSingleton
                    )
                )
                // resetForm does not clear scheduledTime, so the check below still tells a
                // pre-book from an immediate delivery.
                resetForm()
                val resultEvent = if (scheduledTime == null)
                    DeliveryFormConfirmationSucceeded
                else
                    DeliveryFormPrebookConfirmationSucceededEvent
                trackAsync(errorHandler, resultEvent)
                onDeliveryRequested()
                skipRefreshSummary = false
            }

            is BookingResult.BookingCountValidationError -> {
                // Each error branch prefers the backend's own message when displayMessage is
                // present and otherwise falls back to a built-in dialog for that error type.
                val dialogEvent = result.error.let {
                    if (it?.displayMessage != null) {
                        GenericDialogErrorEventMessageFromBE(
                            error = it,
                            onSecondaryButtonClicked = OnErrorDismissedRef(this),
                            onCloseClicked = OnErrorDismissedRef2(this)
                        )
                    } else {
                        DeliveryCountValidationEvent(
                            onTermsAndConditionsClicked = OnTermsAndConditionsClickedAction(this),
                            onContinueClicked = OnContinueClickedAction(this),
                        )
                    }
                }
                dialogEvents.postValue(Event(dialogEvent))
                // Only the count, date and generic failures record a failed-confirmation analytics
                // event; dispatch, duplicate and no-driver errors show a dialog without one.
                showResultMessage()
                skipRefreshSummary = false
            }

            is BookingResult.BookingDateValidationError -> {
                val dialogEvent =
                    result.error.let {
                        if (it?.displayMessage != null) {
                            GenericDialogErrorEventMessageFromBE(
                                error = it,
                                onOkButtonClicked = OnErrorDismissedRef3(this),
                            )
                        } else {
                            BookingDateValidationError(onOkButtonClicked = OnErrorDismissedRef4(this))
                        }
                    }
                dialogEvents.postValue(Event(dialogEvent))

                showResultMessage()
                skipRefreshSummary = false
            }

            is BookingResult.BookingDispatchError -> {
                val dialogEvent = result.error.let {
                    if (it?.displayMessage != null) {
                        GenericDialogErrorEventMessageFromBE(
                            error = it,
                            onOkButtonClicked = ShowDialogAction2(this)
                        )
                    } else {
                        NoCoverageDispatchError(onOkButtonClicked = ShowDialogAction(this))
                    }
                }
                dialogEvents.postValue(Event(dialogEvent))
                skipRefreshSummary = false
            }

            is BookingResult.DuplicateBookingError -> {
                val dialogEvent = result.error.let {
                    if (it?.displayMessage != null) {
                        GenericDialogErrorEventMessageFromBE(error = it)
                    } else {
                        DuplicatedPrebookError.instance
                    }
                }
                dialogEvents.postValue(Event(dialogEvent))
                skipRefreshSummary = false
            }

            is BookingResult.NoDriverAvailableError -> {
                val dialogEvent = result.error.let {
                    if (it?.displayMessage != null) {
                        GenericDialogErrorEventMessageFromBE(error = it)
                    } else {
                        BookingCapacityDispatchError.instance
                    }
                }
                dialogEvents.postValue(Event(dialogEvent))
                skipRefreshSummary = false
            }

            is BookingResult.RequiresPaymentMethod -> {
                // Opens the payment selector exactly as a tap on the payment cell would; if
                // refreshSummary has not yet built a cell, nothing happens.
                paymentInfo?.cellModel?.onClick?.invoke()
                state.update {
                    it.copy(isBookButtonLoading = false)
                }
                skipRefreshSummary = false
            }

            is BookingResult.RequiresNativePay -> Unit

            is BookingResult.DuplicateBookingNotAcknowledgedError -> {
                skipRefreshSummary = false
            }

            else -> {
                dialogEvents.postValue(Event(GenericDialogErrorEvent()))
                showResultMessage()
                skipRefreshSummary = false
            }
        }
        // Runs after every branch, including the early-exit ones, so the button never stays in its
        // loading state.
        state.update { it.copy(isBookButtonLoading = false) }
    }

    /**
     * Stores the time and rebuilds the schedule section, which is shown only when pre-booking is
     * enabled in the configuration.
     */
    internal suspend fun setScheduledTime(time: ZonedDateTime?) {
        scheduledTime = time
        state.update {
            val preBookAvailable = configurationRepository.isPreBookingEnabled()
            // With a time set, the button offers a reset; without one, it offers scheduling, and
            // both go to the date selection screen through onCancel.
            val planButton = PrimaryButtonModel(
                title = if (time != null) getAppString(R.string.scheduled_delivery_reset_button)
                else getAppString(R.string.schedule_delivery_button),
                onClick = onCancel,
            )
            val scheduleModel = DeliveryScheduleModel(
                isShown = preBookAvailable,
                formattedTime = if (time != null) dateFormatter.formatDateTime(time) else null,
                primaryButtonModel = planButton
            )
            it.copy(schedule = scheduleModel)
        }

    }

    /**
     * Clears addresses, payment data and the whole view state; scheduledTime, fetchOfferTask and
     * skipRefreshSummary are left as they are.
     */
    fun resetForm() {
        paymentInfo = null
        pickupAddress = null
        destinationAddress = null
        paymentMethod = null
        paymentMethodText = null
        state.update { DeliveryViewState() }
    }

    /**
     * Records the failed-confirmation event, using the pre-book variant when a time is scheduled.
     */
    fun showResultMessage() {
        val event = if (scheduledTime == null) DeliveryFormConfirmationFailed
        else DeliveryFormPrebookConfirmationFailedEvent
        trackAsync(errorHandler, event)
    }

    /**
     * Builds or refreshes every form section; reset additionally recomputes the fare, while a
     * plain load keeps the existing fare text.
     */
    suspend fun loadForm(reset: Boolean) {
        updateAddress()
        // Runs even if the address fetch failed, so the fields still get their titles, hints and
        // click handlers.
        refreshAddressFields()

        // The order ID field is built only when it is empty, so an ID the user already typed
        // survives a reload.
        if (state.value.orderReference.value.isNullOrEmpty()) {
            state.update {
                it.copy(
                    orderReference = InputFieldModel(
                        title = getAppString(R.string.delivery_form_orderid_title),
                        value = "",
                        hint = getAppString(R.string.delivery_form_orderid_input).asHint(),
                        onValueChange = OrderIdUpdateAction(this),
                        onClear = OrderIdClickAction(this),
                    )
                )
            }
        }

        updateName()
        updatePaymentInfo()
        // Launched without waiting, so the schedule section may appear after loadForm has
        // returned.
        viewModelScope.launch(Dispatchers.Default) {
            setScheduledTime(scheduledTime)
        }
        if (reset) updateFare()
    }

    /**
     * Fetches the booking's current addresses; on failure it only logs, and the previous addresses
     * and fields stay unchanged.
     */
    suspend fun updateAddress() {
        when (val result = addressRepository.fetchAddresses()) {
            is Outcome.SuccessOutcome -> {
                // the form has both addresses, one of them new: the delivery offer for that route is fetched
                val newRoute = result.data.pickup != pickupAddress || result.data.destination != destinationAddress
                pickupAddress = result.data.pickup
                destinationAddress = result.data.destination
                if (newRoute && pickupAddress != null && destinationAddress != null) {
                    fetchOfferTask?.cancel()
                    // The old fetch is cancelled first so that only the latest route's offer is
                    // fetched and saved.
                    fetchOfferTask = FetchOfferCoroutine(this)(pickupAddress, destinationAddress)
                }
                refreshAddressFields()
            }

            is Outcome.ErrorOutcome -> {
                AppLogger.errorWithException(
                    tag = tagOf(),
                    message = "Error fetching booking addresses",
                )
            }
        }
    }

    /**
     * Writes the address descriptions into the two fields; a missing address becomes an empty
     * value so the hint shows.
     */
    fun refreshAddressFields() {
        val pickup = pickupAddress?.description ?: ""
        val destination = destinationAddress?.description ?: ""
        state.update {
            it.copy(
                pickupAddress = it.pickupAddress.copy(
                    title = getAppString(R.string.delivery_form_pickup_title),
                    value = pickup,
                    hint = getAppString(R.string.delivery_form_pickup_input).asHint(),
                    onClick = onPickupClick,
                ),
                deliveryAddress = it.deliveryAddress.copy(
                    title = getAppString(R.string.delivery_form_destination_title),
                    value = destination,
                    hint = getAppString(R.string.delivery_form_destination_input).asHint(),
                    onClick = onDestinationClick,
                ),
            )
        }
    }

    /**
     * Fetches the fare only when both addresses are set; otherwise paymentMethodText keeps its
     * previous value. Either way the summary cell is rebuilt.
     */
    suspend fun updateFare() {
        if (pickupAddress != null && destinationAddress != null) {

            when (val outcome = fareEstimator.fetchFare()) {
                is Outcome.SuccessOutcome -> {
                    val fare = outcome.data
                    val fareType = when (fare.type) {
                        FareType.FIXED -> getAppString(R.string.delivery_form_fixed_fare)
                        FareType.ESTIMATED -> getAppString(R.string.delivery_form_estimated_fare)
                        FareType.RANGE -> getAppString(R.string.delivery_form_range_fare)
                    }
                    // Prefixes the formatted amount with the fare type label, for example an
                    // estimated-fare label followed by the amount in the remote currency code.
                    paymentMethodText = "$fareType ${
                        fareFormatter.formatFare(
                            fare,
                            configurationRepository.getCurrencyCodeRemote()
                        ).text
                    }"
                }

                is Outcome.ErrorOutcome -> paymentMethodText = null
            }

        }
        refreshSummary()

    }


    /**
     * Fills the name field from the user profile only when it is still empty, so user edits are
     * not overwritten; a fetch error leaves the field untouched.
     */
    suspend fun updateName() {
        if (!state.value.name.value.isNullOrEmpty()) return

        when (val result = nameRepository.fetchUserName()) {
            is Outcome.ErrorOutcome -> return

            is Outcome.SuccessOutcome -> {
                state.update {
                    it.copy(
                        name = InputFieldModel(
                            title = getAppString(R.string.delivery_form_name_title),
                            value = result.data,
                            hint = getAppString(R.string.delivery_form_name_input).asHint(),
                            onValueChange = NameUpdateAction(this),
                            onClear = ClearNameAction(this),
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds the payment cell from paymentMethod and paymentMethodText and stores it both in
     * paymentInfo and in the state.
     */
    fun refreshSummary() {
        // No method gives the selection prompt. A method with fare text shows the fare. A method
        // without fare text shows the method's display name, or an empty string if that is null.
        val text = if (paymentMethod == null) {
            getAppString(R.string.booking_screen_button_selectPaymentMethod)
        } else {
            paymentMethodText ?: PaymentMethodUtils.getDisplayName(paymentMethod!!, getContext(), false)
            ?: ""
        }
        // The method name moves to the summary line only when the title is already taken by the
        // fare text; otherwise there is no summary.
        val summary =
            if (paymentMethodText != null && paymentMethod != null) PaymentMethodUtils.getDisplayName(
                paymentMethod!!,
                getContext(),
                false
            )
            else null
        // The icon tint is looked up from the payment method, which may be null here.
        val id = getFareTypeLabel(paymentMethod)
        val leading = IconModel(
            colorTintResId = id
        )
        val subtitle =
            if (paymentMethod != null) PaymentMethodUtils.getSubtitle(paymentMethod!!, getContext())
            else null
        val description =
            if (paymentMethod != null) PaymentMethodUtils.getContentDescription(paymentMethod!!, getContext())
            else null
        val cellModel = CellModel(
            title = text,
            summary = summary,
            subtitle = subtitle,
            leadingIcon = leading,
            onClick = OnPaymentClickAction(this),
            contentDescription = description
        )
        // Kept so that requestDelivery can later trigger this cell's click handler.
        paymentInfo = PaymentMethodItemModel(cellModel)
        state.update {
            it.copy(currentPaymentMethod = paymentInfo)
        }
    }

    /**
     * Looks up the booking's payment method, with fallback, and tries to set it on the booking
     * before rebuilding the summary.
     */
    suspend fun updatePaymentInfo() {
        when (val outcome = paymentMethodRepository.fetchPaymentMethod()) {
            is Outcome.SuccessOutcome -> {
                // The method is kept only if it could be set on the booking
                paymentMethod = if (paymentInfoLoader.setPaymentMethod(outcome.data) is Result.Loading)
                    outcome.data
                else
                    null
            }

            is Outcome.ErrorOutcome -> paymentMethod = null
        }
        refreshSummary()
    }

    /**
     * Screen refresh hook: it always tracks the view event and then, unless skipRefreshSummary is
     * set, reloads addresses and fare and fetches a payment method if none is chosen.
     */
    override fun refresh() {
        trackAsync(errorHandler, DeliveryFormViewedEvent)
        if (skipRefreshSummary) {
            return
        }
        // Addresses are awaited before the fare, because updateFare needs both addresses to be
        // set.
        viewModelScope.launch {
            updateAddress()
            if (pickupAddress != null && destinationAddress != null) {
                updateFare()
            }
        }
        // Runs on Default, alongside the address job; both end in refreshSummary, and the one that
        // finishes last decides the cell.
        if (paymentMethod == null) {
            viewModelScope.launch(Dispatchers.Default) {
                updatePaymentInfo()
            }
        }
    }

    /**
     * Clears the form before the dismiss navigation, so a reopened form starts empty apart from
     * the scheduled time.
     */
    override fun requestDismiss() {
        resetForm()
        viewModelScope.launch {
            onDismissRequest()
        }
    }
}
