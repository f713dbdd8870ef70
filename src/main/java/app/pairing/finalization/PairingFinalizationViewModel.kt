/*
 * Runs the screen that confirms a paired ride offer. It loads the fare and the payment method into
 * LiveData, places the booking, and sends each booking result to a navigation callback, a dialog
 * or an analytics event. onRetry starts the loading, and sendTip starts at most one booking job at
 * a time, first turning a Google Pay token into a payment method when one is given. requestBooking
 * shows a loader, calls findRides, hides the loader and then branches on the result. The selected
 * method, the payment cell state and the addresses are shared between these calls, and clearState
 * wipes them before each exit.
 */
package app.pairing.finalization

import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import booking.BookingResult
import app.daldevan.CurrentBookingAddressesFetcher
import app.daldevan.FetchCurrentBookingAddressesUseCase
import cellmodel.CellModel
import cellmodel.IconModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.EmptyLoaderInput
import com.belronex.passengerapp.presentation.base.PairPayOfferLoaderInput
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.configuration.ConfigurationRepository
import app.booking4.CreateOrUpdateBookingUseCase as CreateBookingUseCase
import app.booking4.CreateBookingUseCaseImpl
import app.booking3.CurrentBookingUseCase as CurrentInMemoryBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.ui.decor.getAppString
import app.ui.decor.getContextDrawable
import app.ui.decor.getSmallCardIconRes
import app.dialogs.ErrorDialogEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PairingConfirmDismissEvent
import app.dialogs.PairingServiceErrorEvent
import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.errordialogs.createErrorDialogEvent
import app.analytics.events.PairPayDismissPromptCancelSelected
import app.analytics.events.PairPayDismissPromptViewed
import app.analytics.events.PairPayOfferConfirmFailedEvent
import app.analytics.events.PairPayOfferConfirmSucceededEvent
import app.analytics.events.PairPayOfferScreenViewedEvent
import app.fare.usecase.CurrentBookingFareUseCase
import app.fare.usecase.CurrentBookingFareUseCaseImpl
import ixderia.FareFormatter
import ixderia.FareFormatterImpl
import fare2.FareType
import fieldmodel.FareViewModel
import fieldmodel.InlineErrorViewModel
import payment3.CreateStripeNativePaymentMethod
import payment3.PaymentMethodCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.navigation7.OnDismissFinalizationReferenceDispatchAlt as CloseFinalizationActionWrapper
import app.navigation7.GoToDestinationReferenceDispatch as GoToDestinationActionWrapper
import app.navigation7.GoToPaymentAuthorizationReferenceDispatch as GoToPaymentAuthorizationActionWrapper
import app.navigation7.GoToPaymentSelectorReferenceDispatch as GoToPaymentSelectorActionWrapper
import app.navigation7.OnBookingConfirmedReferenceDispatch as OnBookingConfirmedActionWrapper
import app.navigation7.OnDismissFinalizationReferenceDispatch as OnDismissFinalizationActionWrapper
import payment.SetPaymentMethodUseCase as SetPaymentMethodOnBookingUseCase
import payment.SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase as SetPaymentMethodOnBookingUseCaseImpl
import app.payment.method.FetchCurrentBookingPaymentMethodWithFallbackUseCase
import app.payment.method.FetchPaymentMethodUseCase
import paymentmethods.PaymentMethodUtils
import com.belronex.core.domain.model.payment.PaymentMethod2 as PaymentMethod
import app.booking.paymentmethods.PaymentMethodItemModel
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome
import result.Result.Loading as Done
import app.util2.Event
import app.driver.vehicle.DriverVehicleInfoViewModel as DriverVehicleInfo

/**
 * Receives concrete use cases and navigation wrappers, then stores each one through an interface
 * or function type, so the rest of the class sees only those narrower types.
 */
class PairingFinalizationViewModel(
    application: Application,
    currentBookingUseCase: CurrentInMemoryBookingUseCaseImpl,
    currentBookingAddressesFetcher: FetchCurrentBookingAddressesUseCase,
    trackAnalyticsEventUseCase: TrackEventUseCaseImpl,
    currentBookingFareUseCase: CurrentBookingFareUseCaseImpl,
    fareFormatter: FareFormatterImpl,
    onFinish: GoToDestinationActionWrapper,
    paymentMethodWithFallbackUseCase: FetchCurrentBookingPaymentMethodWithFallbackUseCase,
    setPaymentMethodOnBookingUseCase: SetPaymentMethodOnBookingUseCaseImpl,
    onBookingCancelled: GoToPaymentSelectorActionWrapper,
    rideLoader: CreateBookingUseCaseImpl,
    paymentMethodCreator: CreateStripeNativePaymentMethod,
    private val configurationRepository: ConfigurationRepository,
    onError: GoToPaymentAuthorizationActionWrapper,
    onConfirmDismiss: OnBookingConfirmedActionWrapper,
    onCancelDismiss: OnDismissFinalizationActionWrapper,
    onDismissShown: CloseFinalizationActionWrapper,
) : BaseViewModel(application) {
    internal val currentBookingUseCase: CurrentInMemoryBookingUseCase = currentBookingUseCase
    internal val currentBookingAddressesFetcher: CurrentBookingAddressesFetcher = currentBookingAddressesFetcher
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase = trackAnalyticsEventUseCase
    private val currentBookingFareUseCase: CurrentBookingFareUseCase = currentBookingFareUseCase
    private val fareFormatter: FareFormatter = fareFormatter
    internal val onFinish: () -> Unit = onFinish
    private val paymentMethodWithFallbackUseCase: FetchPaymentMethodUseCase =
        paymentMethodWithFallbackUseCase
    private val setPaymentMethodOnBookingUseCase: SetPaymentMethodOnBookingUseCase = setPaymentMethodOnBookingUseCase
    internal val onBookingCancelled: () -> Unit = onBookingCancelled
    private val rideLoader: CreateBookingUseCase = rideLoader
    private val paymentMethodCreator: PaymentMethodCreator = paymentMethodCreator
    private val onError: (String, String) -> Unit = onError
    /**
     * The three dismiss wrappers are cast to suspend function types, so they can only be invoked
     * from coroutines, as requestDismiss and requestBooking do.
     */
    private val onConfirmDismiss: suspend () -> Unit = onConfirmDismiss as suspend () -> Unit
    internal val onCancelDismiss: suspend () -> Unit = onCancelDismiss as suspend () -> Unit
    private val onDismissShown: suspend () -> Unit = onDismissShown as suspend () -> Unit

    /**
     * All writes in this class go through postValue, because most come from Default or IO
     * coroutines. LiveData delivers only the last of several values posted before the main thread
     * runs.
     */
    val screenState = MutableLiveData<PairingDriverDetailsViewModel>()
    val navigationEvent = MutableLiveData<DriverVehicleInfo>()
    val errorMessage = MutableLiveData<String>()
    val errorDialog = MutableLiveData<InlineErrorViewModel>()
    val stateLiveData = MutableLiveData<PaymentMethodItemModel>()
    val progressState = MutableLiveData<FareViewModel>()
    val bookingAction = MutableLiveData<Event<BookingAwaitingResultAction>>()
    val addressMessage = MutableLiveData<String>()

    /**
     * A single mutable fare model that every loadFare call reuses. Observers receive copies of it,
     * never this instance.
     */
    private val fareState = FareViewModel()
    /**
     * Non-null while a booking request is in flight, and sendTip ignores calls during that time.
     * It is reset by requestBooking once findRides returns, or by a failed Google Pay method
     * creation.
     */
    private var bookingJob: Job? = null

    /**
     * Set only by loadSelectedPaymentMethod. Null means no method was fetched or it could not be
     * set on the booking, and onRetry reloads only in that case.
     */
    internal var selectedPaymentMethod: PaymentMethod? = null
    internal var currentState: PaymentMethodItemModel? = null
    internal var pickupAddress: DomainAddress? = null
    internal var dropoffAddress: DomainAddress? = null

    init {
        stateLiveData.map(DriverDrawableMapper(this))
    }

    /**
     * Wipes the booking data held by this screen before it navigates away, so a later visit does
     * not show the old payment method or addresses. Every exit path in requestBooking and
     * requestDismiss calls it first.
     */
    internal fun clearState() {
        errorMessage.postValue(null)
        errorDialog.postValue(null)
        currentState = null
        selectedPaymentMethod = null
        pickupAddress = null
        dropoffAddress = null
        stateLiveData.postValue(null)
    }

    /**
     * Two coroutines run concurrently on Default. The booking and the addresses are fetched one
     * after the other in the first coroutine. The payment method is reloaded only when none is
     * kept, so a method already chosen is not fetched again.
     */
    override fun onRetry() {
        trackAsync(trackAnalyticsEventUseCase, PairPayOfferScreenViewedEvent)
        viewModelScope.launch(Dispatchers.Default) { fetchCurrentBooking(); fetchAddress() }
        if (selectedPaymentMethod == null) {
            viewModelScope.launch(Dispatchers.Default) { loadSelectedPaymentMethod() }
        }
    }

    /** The destination search's choice: the new destination and its fare are shown. */
    fun onDestinationSelected() {
        viewModelScope.launch(Dispatchers.Default) { fetchAddress() }
    }

    /** Pays for the paired ride, with the method chosen or, given its token, with Google Pay. */
    fun sendTip(googlePayToken: String?) {
        // Drops repeated taps while a booking job exists, so findRides is never run twice at once
        // from here.
        if (bookingJob != null) return
        // The token decides the path. A non-null token creates a Google Pay method before booking,
        // while null books with the method already set on the booking.
        bookingJob = viewModelScope.launch(Dispatchers.IO) {
            if (googlePayToken != null) requestGooglePayPaymentMethod(googlePayToken) else sendBookingRequest()
        }
    }

    /**
     * Asks before leaving. Confirming clears state and then runs the suspend onCancelDismiss in a
     * coroutine. Cancelling or dismissing the dialog logs the same cancel event.
     */
    override fun requestDismiss() {
        dialogEvent.postValue(
            Event(
                PairingConfirmDismissEvent(
                    positiveAction = {
                        clearState()
                        viewModelScope.launch(Dispatchers.Default) {
                            onCancelDismiss()
                        }
                    },
                    negativeAction = {
                        trackAsync(trackAnalyticsEventUseCase, PairPayDismissPromptCancelSelected)
                    },
                    onShownCallback = {
                        trackAsync(trackAnalyticsEventUseCase, PairPayDismissPromptViewed)
                    },
                    onCancel = {
                        trackAsync(trackAnalyticsEventUseCase, PairPayDismissPromptCancelSelected)
                    },
                )
            )
        )
    }

    /**
     * Fetches the current booking's fare and posts a snapshot of fareState. It is visible with a
     * label and formatted amount on success, and hidden on error.
     */
    internal suspend fun loadFare() {
        when (val result = currentBookingFareUseCase.fetchFare()) {
            is SuccessOutcome -> {
                val fare = result.data

                // As an expression, this when must cover every fare type, so adding a type without
                // adding a label will not compile.
                fareState.label = when (fare.type) {
                    FareType.FIXED -> getAppString(R.string.pair_pay_offer_fixed_fare)
                    FareType.ESTIMATED -> getAppString(R.string.pair_pay_offer_estimated_fare)
                    FareType.RANGE -> getAppString(R.string.pair_pay_offer_range_fare)
                }
                // formatFare is called twice with the same fare and currency, once for the visible
                // title and once for the accessibility text.
                fareState.estimatedFare = fareFormatter.formatFare(
                    result.data,
                    configurationRepository.getCurrencyCodeRemote()
                ).title
                fareState.isVisible = true
                fareState.contentDescriptor =
                    fareFormatter.formatFare(result.data, configurationRepository.getCurrencyCodeRemote()).contentDescription

                // Posting a copy keeps later mutations of fareState from reaching a value that
                // observers already hold.
                progressState.postValue(fareState.copy())
            }

            is ErrorOutcome -> {
                // Only visibility changes on error. The label and amount from an earlier success
                // stay in fareState but are hidden.
                fareState.isVisible = false

                progressState.postValue(fareState.copy())

            }
        }
    }

    /** The method chosen in the payment selector (PairingFinalizationPaymentMethodListBottomSheetFragment) is shown. */
    internal suspend fun fetchPaymentInfo() = loadSelectedPaymentMethod()

    /**
     * Fetches the booking's payment method, with its fallback, and sets it on the booking. It then
     * builds the payment cell from the result and publishes it.
     */
    private suspend fun loadSelectedPaymentMethod() {
        // The fetched method is kept only when it could be set on the booking
        selectedPaymentMethod = when (val result = paymentMethodWithFallbackUseCase.fetchPaymentMethod()) {
            is SuccessOutcome -> {
                val outcome =
                    setPaymentMethodOnBookingUseCase.setCurrentSelectedPaymentMethod(result.data)

                // For example, if the fetch succeeds but setting it returns anything other than
                // Done, selectedPaymentMethod becomes null. The cell then shows the
                // select-payment-method prompt instead of the card.
                if (outcome is Done) result.data else null
            }

            is ErrorOutcome -> null
        }

        // With no method, the title is the select-payment-method prompt, and the subtitle,
        // accessibility text and card error below all stay null.
        val title = if (selectedPaymentMethod == null) {
            getAppString(R.string.booking_screen_button_selectPaymentMethod)
        } else {
            selectedPaymentMethod?.let {
                PaymentMethodUtils.getPaymentMethodDisplayName(
                    it,
                    getApplication()
                )
            } ?: ""
        }

        val subtitle = selectedPaymentMethod?.let {
            PaymentMethodUtils.getCardDisplayLabel(
                it,
                getApplication()
            )
        }

        // The icon resource is resolved from a method that may be null, so the cell gets an icon
        // even when no method is set.
        val startIcon = IconModel(getSmallCardIconRes(selectedPaymentMethod))

        val accessibilityTitle = selectedPaymentMethod?.let {
            PaymentMethodUtils.describePaymentMethod(
                it,
                getApplication()
            )
        }
        val errorMessage = selectedPaymentMethod?.let {
            PaymentMethodUtils.getCardDetailsError(
                it,
                getApplication()
            )
        }


        // The cell's onClick is also triggered by requestBooking when the booking needs a payment
        // method, which reuses the same action as a user tap.
        val cellModel = CellModel(
            title = title,
            subtitle = subtitle,
            contentDescription = accessibilityTitle,
            startIcon = startIcon,
            error = errorMessage,
            onClick = PaymentMethodSelectedReference(this)
        )

        val iconDrawable = getContextDrawable(getSmallCardIconRes(selectedPaymentMethod))

        val state = PaymentMethodItemModel(
            cellModel = cellModel,
            iconDrawable = iconDrawable
        )


        // Kept in a field as well as posted, so requestBooking can reach the cell's onClick
        // without reading the LiveData.
        currentState = state
        stateLiveData.postValue(state)
    }

    /**
     * Places the booking and turns each BookingResult into navigation, a dialog or analytics. Both
     * sendTip paths reach this method.
     */
    private suspend fun requestBooking() {
        loaderEvent.postValue(Event(PairPayOfferLoaderInput))
        val outcome = rideLoader.findRides(false, null)

        // The loader is hidden before branching, so no dialog or navigation appears under it.
        loaderEvent.postValue(Event(EmptyLoaderInput))

        // Cleared before handling the result, so a dialog shown below lets the user try again
        // through sendTip.
        bookingJob = null
        when (outcome) {
            is BookingResult.AuthorizationRequired -> {
                bookingAction.postValue(
                    Event(
                        BookingAwaitingResultAction
                    )
                )

                // The id is read from the result, not from the state that clearState wipes next. A
                // missing id is passed on as an empty string together with the client secret.
                val paymentMethodId = outcome.paymentMethodId
                clearState()
                onError(paymentMethodId ?: "", outcome.authorizationClientSecret)
            }

            is BookingResult.BookingConfirmed -> {
                bookingAction.postValue(
                    Event(
                        BookingAwaitingResultAction
                    )
                )
                clearState()
                trackAsync(trackAnalyticsEventUseCase, PairPayOfferConfirmSucceededEvent)
                // Success path: the screen state is cleared and the success event is logged before
                // the confirm callback runs.
                onConfirmDismiss()
            }

            is BookingResult.RequiresPaymentMethod -> {
                // Acts like a tap on the payment cell. If currentState is null, because no method
                // was ever loaded or clearState ran, nothing happens.
                currentState?.cellModel?.onClick?.invoke()
            }

            is BookingResult.UnknownResult -> {}

            is BookingResult.NoCashAllowedError -> {
                // A message supplied by the backend takes priority. Without one, a dialog is built
                // from the error code, with the app name as its title.
                val error = outcome.error
                val dialog = if (error?.displayMessage != null) {
                    GenericDialogErrorEventMessageFromBE(error)
                } else {
                    createErrorDialogEvent(
                        error?.code,
                        getApplication(),
                        getAppString(R.string.app_name),
                        {},
                    )
                }
                primaryEvent.postValue(Event(dialog))
            }

            is BookingResult.RequiresNativePay -> {}
            is BookingResult.TravelRulesError -> {
                // Same choice as the no-cash case, but the fallback dialog is built with a null
                // title instead of the app name.
                val error = outcome.error
                val dialog = if (error?.displayMessage != null) {
                    GenericDialogErrorEventMessageFromBE(error)
                } else {
                    createErrorDialogEvent(
                        error?.code,
                        getApplication(),
                        null,
                        {},
                    )
                }
                primaryEvent.postValue(Event(dialog))
            }

            else -> {
                // Any other result shows the service error dialog and logs a failure. Dismissing
                // the dialog clears state and runs onDismissShown.
                primaryEvent.postValue(
                    Event(
                        PairingServiceErrorEvent(
                            onDismiss = {
                                clearState()
                                viewModelScope.launch(Dispatchers.Default) {
                                    onDismissShown()
                                }
                            }
                        )
                    )
                )
                trackAsync(trackAnalyticsEventUseCase, PairPayOfferConfirmFailedEvent)
            }
        }
    }

    /**
     * Turns a Google Pay token into a payment method through the payment method creator, sets it
     * on the booking and then books.
     */
    private suspend fun requestGooglePayPaymentMethod(googlePayToken: String) {
        val outcome = paymentMethodCreator.createPaymentMethod(googlePayToken)

        when (outcome) {
            is SuccessOutcome -> {
                // The result of setting the method is not checked, and selectedPaymentMethod and
                // the payment cell are left unchanged on this path.
                setPaymentMethodOnBookingUseCase.setCurrentSelectedPaymentMethod(outcome.data)

                requestBooking()
            }

            is ErrorOutcome -> {
                // On failure, findRides is never reached, so the guard is reset here to let
                // sendTip run again.
                bookingJob = null
                primaryEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }

    /**
     * Path for sendTip without a token: it books with whatever method is already set on the
     * booking.
     */
    private suspend fun sendBookingRequest() = requestBooking()
}
