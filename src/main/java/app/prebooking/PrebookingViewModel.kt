/*
 * Drives the sheet where a prebooked ride's card payment is authorized. loadPrebooking fetches the
 * booking into prebooking and fills the shared state flow. authorizePayment asks the bank to
 * authorize the payment and counts failures. changePaymentMethod updates the booking with a new
 * method, then either authorizes the payment again or confirms the booking, and a confirmed
 * booking is handed on to the navigator. Every step is reported through bottomSheetState in
 * _uiState, which the sheet reads.
 */
package app.prebooking

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.events.SytaTraAuthorizationFailed
import app.analytics2.TrackAnalyticsEventUseCase
import app.booking.CancelBookingUseCase
import app.booking4.ConfirmBookingUseCase
import app.daldevan.CurrentBookingAddressesFetcher
import app.navigation2.ResultScreen
import app.payment5.UpdatePaymentMethodUseCase
import app.tip.TipOptionsUseCase
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAnalyticsEvent
import domain.Booking2
import domain.DomainBookingConfirmRequest
import domain.configuration.ConfigurationRepository
import fare.FareFetcher
import ixderia.FareFormatter
import format.DateTimeFormatter2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sytatra.SytaTraAuthorizationUseCase
import result.Outcome
import result.Result
import updatebooking.UpdateBookingUseCase
import com.belronex.core.domain.model.payment.GooglePayMethod
import com.belronex.core.domain.model.payment.PaymentMethod2
import app.prebooking.PaymentAuthorizationStep as BottomSheetState

class PrebookingViewModel(
    application: Application,
    private val analyticsTracker: ConfigurationRepository,
    val dialogManager: TrackAnalyticsEventUseCase,
    val addressRepository: CancelBookingUseCase,
    private val paymentAuthorizer: ConfirmBookingUseCase,
    private val bookingMapper: TipOptionsUseCase,
    private val bookingRepository: FareFetcher,
    val prebookingRepository: SytaTraAuthorizationUseCase,
    val googlePayService: UpdatePaymentMethodUseCase,
    private val paymentRepository: UpdateBookingUseCase,
    private val pickupRepository: DateTimeFormatter2,
    private val destinationRepository: DateTimeFormatter2,
    private val sessionStore: FareFormatter,
    val navigator: ResultScreen,
) : BaseViewModel(application) {

    /**
     * Starts at the default state. It changes through update, or in finalizeBooking by replacing
     * the value, and the sheet observes it through uiState.
     */
    val _uiState = MutableStateFlow(SytaTraAuthorizationScreenState())

    /**
     * Null until loadPrebooking gets a successful outcome; while it is null, authorizePayment
     * returns early and the card-change branch does nothing.
     */
    var prebooking: Booking2? = null
    /**
     * True from the start of a payment-method update until that update fails or authorizeBooking
     * finishes.
     */
    var changingPaymentMethod = false

    /**
     * One retry is allowed: the first authorization failure drops this to 0 and offers a retry,
     * and every later failure asks for another payment method.
     */
    private var retryCount: Int = 1

    /**
     * Runs once per view model: handleNavigation(null) goes to the navigator, then finalizeBooking
     * runs. While prebooking is still null, the state is reset to its default and no fare is
     * fetched; otherwise the loaded booking is shown and its fare requested.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            navigator.handleNavigation(null)
            finalizeBooking()
            prebooking?.let { bookingRepository.fetchFare(it) }
        }
    }

    suspend fun authorizeBooking(booking: Booking2, ) {
        // A booking with no id is confirmed with an empty id string.
        val result = paymentAuthorizer.submitBooking(DomainBookingConfirmRequest(bookingId = booking.id ?: ""))
        when (result) {
            is Result.Loading-> {
                // Result.Loading is what a successful call returns, as the data sources map a
                // network success to it; the success text shows first.
                _uiState.update { it.copy(bottomSheetState = BottomSheetState.SUCCESS) }
                changingPaymentMethod = false
                // Keeps the success text on screen for two seconds before the navigator gets the
                // booking on the main thread.
                delay(2000)
                viewModelScope.launch(Dispatchers.Main) {
                    navigator.handleResult(booking)
                }
            }
            is Result.ErrorResult -> {
                _uiState.update { it.copy(bottomSheetState = BottomSheetState.CHANGING_PAYMENT_METHOD_FAILED) }
                changingPaymentMethod = false
            }
        }
    }

    /**
     * Publishes the loaded prebooking or, without one, resets the state; it switches to Main
     * because init calls it from an IO coroutine.
     */
    private suspend fun finalizeBooking() {
        prebooking?.let {
            withContext(Dispatchers.Main) {
                // With both load states at SUCCESS the sheet's loading flag clears, and the
                // booking's payment method preselects the picker.
                _uiState.update { state ->
                    state.copy(screenLoadingState = LoadState.SUCCESS, bottomSheetLoadingState = LoadState.SUCCESS, bookingPaymentMethod = it.paymentMethod)
                }
            }
        }

        if (prebooking == null) {
            withContext(Dispatchers.Main) {
                // Replacing the whole value drops any step or payment method set earlier.
                _uiState.value = SytaTraAuthorizationScreenState()
            }
        }
    }

    fun authorizePayment() {
        // The step changes before the coroutine starts, so the sheet disables its buttons at once;
        // if prebooking is null, the coroutine returns and the step stays AUTHORIZING.
        _uiState.update { it.copy(bottomSheetState = BottomSheetState.AUTHORIZING) }
        viewModelScope.launch(Dispatchers.IO) {
            val booking = prebooking ?: return@launch
            val result = prebookingRepository.confirmSytaTra(booking)
            // A successful result changes nothing here; a failure moves to the retry or
            // payment-method step and is tracked.
            when (result) {
                is Result.Loading -> { }
                is Result.ErrorResult -> {
                    handleAuthorizationFailure()
                    trackAnalyticsEvent(dialogManager, SytaTraAuthorizationFailed)
                }
            }
        }
    }

    fun changePaymentMethod(paymentMethod: PaymentMethod2?) {
        if (paymentMethod == null) {
            return
        } else if (paymentMethod is GooglePayMethod && paymentMethod.id == null) {
            // A Google Pay method without an id is not applied yet; a payment data request for the
            // prebooking's price, which may be null, is made instead.
            viewModelScope.launch {
                googlePayService.session.createPaymentDataRequest(prebooking?.pricing?.price)
            }
        } else {
            // Without a prebooking, a method other than that Google Pay case is ignored.
            prebooking?.let { booking ->
                _uiState.update { it.copy(bottomSheetState = BottomSheetState.CHANGING_PAYMENT_METHOD_IN_PROGRESS) }
                changingPaymentMethod = true
                // booking is the object prebooking points to, so this sets the method on
                // prebooking itself, and the copy below keeps it.
                booking.paymentMethod = paymentMethod
                viewModelScope.launch(Dispatchers.IO) {
                    when (val result = paymentRepository.updateBooking(booking = booking)) {
                        is Outcome.SuccessOutcome -> {
                            // When the bank must confirm the new method, the returned secret
                            // replaces the client secret and authorization starts again; otherwise
                            // the booking is confirmed directly.
                            if (result.data.isPaymentConfirmationRequired) {
                                prebooking = prebooking?.copy(clientPaymentSecret = result.data.paymentAuthorizationSecret)
                                authorizePayment()
                            } else {
                                authorizeBooking(booking)
                            }
                        }
                        is Outcome.ErrorOutcome -> {
                            _uiState.update { it.copy(bottomSheetState = BottomSheetState.CHANGING_PAYMENT_METHOD_FAILED) }
                            changingPaymentMethod = false
                        }
                    }
                }
            }
        }
    }

    fun handleAuthorizationFailure() {
        _uiState.update {
            when {
                // With retryCount 1: the first failure gives the RETRY step and a count of 0; the
                // second gives SELECT_PAYMENT_METHOD and the count stays 0.
                retryCount > 0 -> {
                    retryCount--
                    it.copy(bottomSheetState = BottomSheetState.ERROR_AUTHORIZATION_FAILED_RETRY)
                }
                else -> it.copy(bottomSheetState = BottomSheetState.ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD)
            }
        }
    }

    fun setProcessing(processing: Boolean) {
        // Opens or closes the payment-method picker drawn over the sheet.
        _uiState.update { it.copy(showPaymentMethodSelector = processing) }
    }

    /** The screen's state, as its helpers (the payment result, the error state) update it. */
    val uiState: MutableStateFlow<SytaTraAuthorizationScreenState> get() = _uiState

    /**
     * Loads the prebooking the screen was opened for (its payment intent's client secret with it), then shows it; the screen shows
     * an error when it can't be had.
     */
    suspend fun loadPrebooking(bookingId: String) {
        // Any non-success outcome leaves prebooking null; a missing client secret falls back to
        // paymentMethodPriceToBeConfirmed.
        prebooking = (bookingMapper.getTipOptions(bookingId) as? Outcome.SuccessOutcome)?.data?.let { booking ->
            booking.copy(clientPaymentSecret = booking.clientPaymentSecret ?: booking.paymentMethodPriceToBeConfirmed)
        }
        // A missing booking goes to the error-state handler; unlike init, no fare is fetched here.
        if (prebooking == null) UpdateBookingErrorState(this).invoke() else finalizeBooking()
    }

    /** After the authorization: the screen closes and the prebooking's details open. */
    suspend fun navigateToBookingDetails() = NavigateToBookingDetailsLambda(this)()
}
