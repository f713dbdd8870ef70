package app.pairing.finalization

import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.g1_2
import androidx.lifecycle.viewModelScope
import booking.BookingResult
import app.daldevan.CurrentBookingAddressesFetcher
import app.daldevan.FetchCurrentBookingAddresses
import cellmodel.CellModel
import cellmodel.IconModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.EmptyLoaderInput
import com.belronex.passengerapp.presentation.base.PairPayOfferLoaderInput
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.configuration.ConfigurationRepository
import createbooking.CreateBookingUseCase
import app.booking4.CreateBookingUseCaseImpl
import currentbooking.CurrentInMemoryBookingUseCase
import app.booking3.CurrentInMemoryBookingUseCaseImpl
import decor.getAppString
import decor.getContextDrawable
import decor.getSmallCardIconRes
import app.dialogs.ErrorDialogEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PairingConfirmDismissEvent
import app.dialogs.PairingServiceErrorEvent
import errordialog.ErrorDialogBuilder
import errors.toErrorDialogEvent
import app.analytics.events.PairPayDismissPromptCancelSelected
import app.analytics.events.PairPayDismissPromptViewed
import app.analytics.events.PairPayOfferConfirmFailedEvent
import app.analytics.events.PairPayOfferConfirmSucceededEvent
import app.analytics.events.PairPayOfferScreenViewedEvent
import app.fare.usecase.CurrentBookingFareUseCase
import app.fare.usecase.CurrentBookingFareUseCaseImpl
import ixderia.FareFormatter
import ixderia.FareFormatterImpl
import faremodel.FareType
import fieldmodel.FareViewModel
import fieldmodel.InlineErrorViewModel
import payment3.CreateStripeNativePaymentMethod
import payment3.PaymentMethodCreator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.CloseFinalizationActionWrapper
import navigation.GoToDestinationActionWrapper
import navigation.GoToPaymentAuthorizationActionWrapper
import navigation.GoToPaymentSelectorActionWrapper
import navigation.OnBookingConfirmedActionWrapper
import navigation.OnDismissFinalizationActionWrapper
import payment.SetPaymentMethodOnBookingUseCase
import payment.SetPaymentMethodOnBookingUseCaseImpl
import app.payment.method.FetchCurrentBookingPaymentMethodWithFallbackUseCase
import paymentmethod.FetchCurrentBookingPaymentMethodWithFallbackUseCaseImpl
import paymentmethods.PaymentMethodUtils
import paymentmodel.PaymentMethod
import app.booking.paymentmethods.PaymentMethodItemModel
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome
import result.Result.Done
import app.util2.Event
import app.driver.vehicle.DriverVehicleInfo

class PairingFinalizationViewModel(
    application: Application,
    currentBookingUseCase: CurrentInMemoryBookingUseCaseImpl,
    currentBookingAddressesFetcher: CurrentBookingAddressesFetcher,
    trackAnalyticsEventUseCase: TrackEventUseCaseImpl,
    currentBookingFareUseCase: CurrentBookingFareUseCaseImpl,
    fareFormatter: FareFormatterImpl,
    onFinish: GoToDestinationActionWrapper,
    paymentMethodWithFallbackUseCase: FetchCurrentBookingPaymentMethodWithFallbackUseCaseImpl,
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
    private val currentBookingUseCase: CurrentInMemoryBookingUseCase = currentBookingUseCase
    private val currentBookingAddressesFetcher: FetchCurrentBookingAddresses = currentBookingAddressesFetcher
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase = trackAnalyticsEventUseCase
    private val currentBookingFareUseCase: CurrentBookingFareUseCase = currentBookingFareUseCase
    private val fareFormatter: FareFormatter = fareFormatter
    private val onFinish: () -> Unit = onFinish
    private val paymentMethodWithFallbackUseCase: FetchCurrentBookingPaymentMethodWithFallbackUseCase =
        paymentMethodWithFallbackUseCase
    private val setPaymentMethodOnBookingUseCase: SetPaymentMethodOnBookingUseCase = setPaymentMethodOnBookingUseCase
    private val onBookingCancelled: () -> Unit = onBookingCancelled
    private val rideLoader: CreateBookingUseCase = rideLoader
    private val paymentMethodCreator: PaymentMethodCreator = paymentMethodCreator
    private val onError: (String, String) -> Unit = onError
    private val onConfirmDismiss: suspend () -> Unit = onConfirmDismiss
    private val onCancelDismiss: suspend () -> Unit = onCancelDismiss
    private val onDismissShown: suspend () -> Unit = onDismissShown

    val screenState = MutableLiveData<PairingDriverDetails>()
    val navigationEvent = MutableLiveData<DriverVehicleInfo>()
    val dialogEvent = MutableLiveData<Event<ErrorDialogEvent>>()
    val errorMessage = MutableLiveData<String>()
    val errorDialog = MutableLiveData<InlineErrorViewModel>()
    val stateLiveData = MutableLiveData<PaymentMethodItemModel>()
    val progressState = MutableLiveData<FareViewModel>()
    val bookingAction = MutableLiveData<Event<BookingAwaitingResultAction>>()

    private val loadingState = FareViewModel()
    private var bookingJob: Job? = null

    private var selectedPaymentMethod: PaymentMethod? = null
    private var currentState: PaymentMethodItemModel? = null
    private var pickupAddress: DomainAddress? = null
    private var dropoffAddress: DomainAddress? = null

    init {
        g1_2.a(stateLiveData, DriverDrawableMapper(this))
    }

    private fun clearState() {
        errorMessage.postValue(null)
        errorDialog.postValue(null)
        currentState = null
        selectedPaymentMethod = null
        pickupAddress = null
        dropoffAddress = null
        stateLiveData.postValue(null)
    }

    override fun onRetry() {
        trackAsync(trackAnalyticsEventUseCase, PairPayOfferScreenViewedEvent)
        if (selectedPaymentMethod == null) {
            viewModelScope.launch(Dispatchers.Default) { loadSelectedPaymentMethod() }
        }
    }

    override fun requestDismiss() {
        dialogEvent.postValue(
            Event(
                PairingConfirmDismissEvent(
                    onConfirm = {
                        clearState()
                        viewModelScope.launch(Dispatchers.Default) {
                            onCancelDismiss()
                        }
                    },
                    onDeny = {
                        trackAsync(trackAnalyticsEventUseCase, PairPayDismissPromptCancelSelected)
                    },
                    onDialogShow = {
                        trackAsync(trackAnalyticsEventUseCase, PairPayDismissPromptViewed)
                    },
                    onDialogDismiss = {
                        trackAsync(trackAnalyticsEventUseCase, PairPayDismissPromptCancelSelected)
                    },
                )
            )
        )
    }

    private suspend fun loadFare() {
        when (val result = currentBookingFareUseCase.fetchFare()) {
            is SuccessOutcome -> {
                val fare = result.data

                loadingState.label = when (fare.type) {
                    FareType.FIXED -> getAppString(R.string.pair_pay_offer_fixed_fare)
                    FareType.ESTIMATED -> getAppString(R.string.pair_pay_offer_estimated_fare)
                    FareType.RANGE -> getAppString(R.string.pair_pay_offer_range_fare)
                }
                loadingState.estimatedFare = fareFormatter.formatFare(
                    result.data,
                    configurationRepository.getCurrencyCodeRemote()
                ).first
                loadingState.isVisible = true
                loadingState.contentDescriptor =
                    fareFormatter.formatFare(result.data, configurationRepository.getCurrencyCodeRemote()).second

                progressState.postValue(loadingState)
            }

            is ErrorOutcome -> {
                loadingState.isVisible = false

                progressState.postValue(loadingState)

            }
        }
    }

    private suspend fun loadSelectedPaymentMethod() {
        // The fetched method is kept only when it could be set on the booking
        selectedPaymentMethod = when (val result = paymentMethodWithFallbackUseCase.fetchPaymentMethod()) {
            is SuccessOutcome -> {
                val outcome =
                    setPaymentMethodOnBookingUseCase.setCurrentSelectedPaymentMethod(result.data)

                if (outcome is Done) result.data else null
            }

            is ErrorOutcome -> null
        }

        val title = if (selectedPaymentMethod == null) {
            getAppString(R.string.booking_screen_button_selectPaymentMethod)
        } else {
            selectedPaymentMethod?.let {
                PaymentMethodUtils.getPaymentMethodDisplayName(
                    it,
                    context
                )
            } ?: ""
        }

        val subtitle = selectedPaymentMethod?.let {
            PaymentMethodUtils.getCardDisplayLabel(
                it,
                context
            )
        }

        val startIcon = IconModel(getSmallCardIconRes(selectedPaymentMethod))

        val accessibilityTitle = selectedPaymentMethod?.let {
            PaymentMethodUtils.describePaymentMethod(
                it,
                context
            )
        }
        val errorMessage = selectedPaymentMethod?.let {
            PaymentMethodUtils.getCardDetailsError(
                it,
                context
            )
        }


        val cellModel = CellModel(
            title = title,
            subtitle = subtitle,
            contentDescription = accessibilityTitle,
            startIcon = startIcon,
            error = errorMessage,
            onClick = PaymentMethodSelectedActionWrapper(this)
        )

        val iconDrawable = getContextDrawable(getSmallCardIconRes(selectedPaymentMethod))

        val state = PaymentMethodItemModel(
            cellModel = cellModel,
            iconDrawable = iconDrawable
        )


        currentState = state
        stateLiveData.postValue(state)
    }

    private suspend fun requestBooking() {
        loaderEvent.postValue(Event(PairPayOfferLoaderInput))
        val outcome = rideLoader.loadRides()

        loaderEvent.postValue(Event(EmptyLoaderInput))

        bookingJob = null
        when (outcome) {
            is BookingResult.AuthorizationRequired -> {
                bookingAction.postValue(
                    Event(
                        BookingAwaitingResultAction
                    )
                )

                val paymentMethodId = outcome.paymentMethodId
                clearState()
                onError(paymentMethodId, outcome.clientSecret)
            }

            is BookingResult.BookingConfirmed -> {
                bookingAction.postValue(
                    Event(
                        BookingAwaitingResultAction
                    )
                )
                clearState()
                trackAsync(trackAnalyticsEventUseCase, PairPayOfferConfirmSucceededEvent)
                onConfirmDismiss()
            }

            is BookingResult.RequiresPaymentMethod -> {
                currentState?.cellModel?.onClick?.invoke()
            }

            is BookingResult.UnknownResult -> {}

            is BookingResult.NoCashAllowedError -> {
                val error = outcome.error
                val dialog = if (error?.displayMessage != null) {
                    error.toErrorDialogEvent()
                } else {
                    ErrorDialogBuilder.buildErrorDialog(
                        error?.code,
                        context,
                        getAppString(R.string.app_name),
                        null,
                    )
                }
                primaryEvent.postValue(Event(dialog))
            }

            is BookingResult.RequiresNativePay -> {}
            is BookingResult.TravelRulesError -> {
                val error = outcome.error
                val dialog = if (error?.displayMessage != null) {
                    error.toErrorDialogEvent()
                } else {
                    ErrorDialogBuilder.buildErrorDialog(
                        error?.code,
                        context,
                        null,
                        null,
                    )
                }
                primaryEvent.postValue(Event(dialog))
            }

            else -> {
                primaryEvent.postValue(
                    Event(
                        PairingServiceErrorEvent(
                            onConfirm = {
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

    private suspend fun requestGooglePayPaymentMethod(googlePayToken: String) {
        val outcome = paymentMethodCreator.createPaymentMethod(googlePayToken)

        when (outcome) {
            is SuccessOutcome -> {
                setPaymentMethodOnBookingUseCase.setCurrentSelectedPaymentMethod(outcome.data)

                requestBooking()
            }

            is ErrorOutcome -> {
                primaryEvent.postValue(Event(GenericDialogErrorEvent()))
            }
        }
    }

    private suspend fun sendBookingRequest() = requestBooking()
}
