package app.tip3

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.repository.BookingRepository
import app.booking.repository.BookingRepositoryImpl
import app.dialogs.GenericDialogErrorEvent
import app.error.AppError
import app.history.fetch.FetchHistoryDetailsUseCase
import app.history.fetch.FetchHistoryDetailsUseCaseImpl
import app.payment.PaymentRepository
import app.payment.PaymentRepositoryImpl
import app.payment.label.PaymentMethodLabelFormatter
import app.payment.label.PaymentMethodLabelFormatterImpl
import app.tip.TipType
import app.tip4.Tip
import app.ui.decor.getCardIconRes
import app.util2.Event
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import com.belronex.core.domain.model.payment.CashPaymentMethod
import com.belronex.core.domain.model.payment.PaymentMethod2
import com.belronex.passengerapp.presentation.base.BaseViewModel
import domain.Booking2
import domain.configuration.ConfigurationRepository
import ixderia.FareFormatterImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment3.PaymentMethodCreator
import preferences.KeyValueStore
import result.Outcome
import tipping.ProcessTipRequest
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * The post-trip tip, the view model of TipPostTripFragment and its screen: loads the finished booking
 * (GET v3/history/details/{bookingId}), offers the tips, and charges the chosen one on the booking's card
 * (POST v1/bookings/{bookingId}/tip-payment, as ProcessTipPaymentCoroutine asks the tip payment), then thanks the
 * passenger. Dismissing the screen before tipping remembers the booking, so the prompt is not shown for it again
 * (NavigateToTipPostTripUseCaseImpl reads LAST_DENIED_TIP_POST_TRIP_BOOKING_ID), and closes the ride's screens.
 */
class TipViewModel(
    application: Application,
    fetchHistoryDetailsUseCase: FetchHistoryDetailsUseCaseImpl,
    bookingRepository: BookingRepositoryImpl,
    paymentRepository: PaymentRepositoryImpl,
    paymentMethodLabelFormatter: PaymentMethodLabelFormatterImpl,
    private val preferencesRepository: KeyValueStore,
    private val onClose: suspend () -> Unit,
    val bookingRepository3: PaymentMethodCreator,
    private val configurationRepository: ConfigurationRepository,
) : BaseViewModel(application) {

    private val bookingDetails: FetchHistoryDetailsUseCase = fetchHistoryDetailsUseCase
    private val tipRepository: BookingRepository = bookingRepository
    private val paymentConfigProvider: PaymentRepository = paymentRepository
    val paymentMethodLabelFormatter: PaymentMethodLabelFormatter = paymentMethodLabelFormatter

    val uiState = MutableStateFlow(TipPostTripScreenState(isLoading = true))

    var booking: Booking2? = null
    var selectedTip: TipOption? = null
    var tipAmount: Double? = null
    var currencyCode: String = ""
    var isSubmitting = false
    private var tipOptions: List<TipOption> = emptyList()

    /** The preset tips: the amounts the post-trip screen offers (labelled once the fleet's currency is known). */
    fun loadTipOptions(isPostTrip: Boolean) {
        val amounts = if (isPostTrip) POST_TRIP_TIP_AMOUNTS else emptyList()
        tipOptions = amounts.map { TipOption(it, "", true) }
    }

    /** Loads the finished booking [bookingId] from the history, then shows its driver, card and tips. */
    fun loadBooking(bookingId: String?) {
        uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(Dispatchers.IO) {
            val result = bookingId?.let { bookingDetails.fetchBookingHistoryDetails(it) }
            if (result is Outcome.SuccessOutcome) {
                booking = result.data
                // the tips in the fleet's currency (the one its fares are in)
                currencyCode = configurationRepository.getCurrencyCode()
                tipOptions = tipOptions.map { it.copy(label = formatAmount(it.amount)) }
                updateScreen()
            } else {
                postPaymentError((result as? Outcome.ErrorOutcome)?.error)
                uiState.update { it.copy(isLoading = false, isTipAllowed = false) }
            }
        }
    }

    private fun updateScreen() {
        val b = booking
        val paymentMethod = b?.paymentMethod
        val tip = b?.tip?.monetaryAmount
        // A tip can be added to a ride paid by card whose fare is known and that has no tip yet
        val isTipAllowed = paymentMethod != null && paymentMethod !is CashPaymentMethod &&
            b?.pricing?.totalPrice != null && (tip?.amount ?: 0.0) == 0.0
        uiState.update {
            it.copy(
                isLoading = false,
                driverName = b?.driver?.name.orEmpty(),
                driverImageUrl = b?.driver?.pictureUrl,
                tipsList = tipOptions,
                cardName = paymentMethod?.let { method -> paymentMethodLabelFormatter.formatLabel(method, false) }.orEmpty(),
                cardIcon = getCardIconRes(paymentMethod),
                currentTipAmount = tipAmount?.let { amount -> formatAmount(amount) }.orEmpty(),
                tipType = TipType.CURRENCY,
                isTipAllowed = isTipAllowed,
                isSendTipButtonEnabled = tipAmount != null,
                dispatchId = b?.bookingNo ?: b?.internalId.orEmpty(),
                date = b?.pickupTime?.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)).orEmpty(),
            )
        }
    }

    /** A preset or custom tip chosen: [amount] as typed or as the preset's amount. */
    fun onTipSelected(amount: String) {
        val value = amount.trim().replace(',', '.').toDoubleOrNull()?.takeIf { it > 0.0 } ?: return
        tipAmount = value
        selectedTip = tipOptions.firstOrNull { it.amount == value }
        uiState.update {
            it.copy(currentTipAmount = formatAmount(value), isSendTipButtonEnabled = true)
        }
    }

    /** The screen's main button: the chosen tip goes to its confirmation, and the confirmed one is paid. */
    fun onConfirm() {
        when (uiState.value.tipState) {
            TipSumaryState.SELECT_TIP -> if (tipAmount != null) {
                uiState.update { it.copy(tipState = TipSumaryState.CONFIRM_TIP) }
            }
            TipSumaryState.CONFIRM_TIP -> booking?.paymentMethod?.let { submitPayment(it) }
            TipSumaryState.THANK_YOU -> onDismiss()
        }
    }

    /** Charges the chosen tip for the booking on [paymentMethod]. */
    fun submitPayment(paymentMethod: PaymentMethod2) {
        val bookingId = booking?.id ?: return
        val amount = tipAmount ?: return
        if (isSubmitting) return
        isSubmitting = true
        onSelectPaymentOption(isLoading = true)
        viewModelScope.launch(Dispatchers.IO) {
            val result = when (val provider = paymentConfigProvider.selectPaymentMethod(paymentMethod)) {
                is Outcome.SuccessOutcome -> tipRepository.getBookingPrice(
                    ProcessTipRequest(bookingId, Tip(DomainMonetaryAmount(TipType.CURRENCY, amount)), paymentMethod),
                    provider.data,
                    Locale.getDefault().language
                )
                is Outcome.ErrorOutcome -> provider
            }
            when (result) {
                is Outcome.SuccessOutcome ->
                    uiState.update { it.copy(tipState = TipSumaryState.THANK_YOU, isLoadingCapturingTip = false) }
                is Outcome.ErrorOutcome -> {
                    postPaymentError(result.error)
                    onSelectPaymentOption(isLoading = false)
                }
            }
            isSubmitting = false
        }
    }

    /** The Google Pay sheet's answer: its payment data becomes a payment method, which pays the tip. */
    fun requestGooglePayMethod(paymentInformation: String) {
        viewModelScope.launch(Dispatchers.IO) { requestGooglePayPaymentMethodFromIntent(paymentInformation) }
    }

    fun onSelectPaymentOption(isLoading: Boolean) {
        uiState.update { it.copy(isLoadingCapturingTip = isLoading) }
    }

    /** The screen left: a payment sheet that was opening is not waited for any more. */
    fun onPaused() {
        if (!isSubmitting) onSelectPaymentOption(isLoading = false)
    }

    fun postPaymentError(error: AppError?) {
        primaryEvent.postValue(Event(GenericDialogErrorEvent()))
    }

    /** Closes the tip screen; a booking left without a tip is not prompted for again. */
    fun onDismiss() {
        val bookingId = booking?.id
        if (uiState.value.tipState != TipSumaryState.THANK_YOU && bookingId != null) {
            preferencesRepository.putString("LAST_DENIED_TIP_POST_TRIP_BOOKING_ID", bookingId, null)
        }
        viewModelScope.launch { onClose() }
    }

    private fun formatAmount(amount: Double): String = FareFormatterImpl.formatAmount(currencyCode, amount)

    private companion object {
        val POST_TRIP_TIP_AMOUNTS = listOf(1.0, 3.0, 5.0, 10.0)
    }
}
