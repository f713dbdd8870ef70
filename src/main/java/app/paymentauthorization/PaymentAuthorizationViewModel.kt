/*
 * Drives payment authorization for a booking by polling the current booking every two seconds and
 * acting on each placed booking's status: it confirms the payment, confirms the booking, finishes,
 * or aborts. startPolling runs a loop that calls fetchBooking, which passes the status to
 * handlePlacedBookingStatus. confirmPayment stops that loop while the bank challenge runs, and
 * onRedirect then restarts polling or submits the payment-change confirmation. Failures abort the
 * booking and post an error dialog through primaryEvent. The coroutines share the flags, and
 * resetState clears most of them together.
 */
package app.paymentauthorization

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.events.PaymentAuthorizationFailed
import app.analytics.events.PaymentAuthorizationViewed
import app.dialogs.ErrorDialogEvent
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.PaymentAuthorizationDismissDialogEvent
import app.dialogs.PreauthErrorEvent
import app.logging.AppLogger
import app.support.logTag
import app.util2.Event
import booking2.BookingLookupResult
import com.belronex.passengerapp.presentation.base.BaseViewModel
import domain.Booking2
import domain.BookingStatus2
import domain.DomainBookingConfirmRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import result.Outcome
import result.Result
import android.content.Intent
import app.error.errorId
import app.analytics2.TrackEventUseCaseImpl
import app.booking2.ClearBookingUseCase
import app.booking3.CurrentInMemoryBookingUseCaseImpl
import app.booking3.fetchCurrentBooking
import app.booking4.ConfirmBookingUseCase2
import app.booking4.StandardConfirmBookingUseCase
import booking.confirm.ConfirmPaymentUseCaseImpl
import service.forward.ForwardingRequestGateway

/**
 * Subclasses supply awaitBookingUpdate. The nullable callbacks run on confirmation or after an
 * error dialog closes, and each is skipped when null.
 */
abstract class PaymentAuthorizationViewModel(
  app: Application,
  private val confirmBookingUseCase: StandardConfirmBookingUseCase,
  private val updateBookingUseCase: ConfirmBookingUseCase2,
  private val confirmPaymentUseCase: ConfirmPaymentUseCaseImpl,
  private val abortBookingUseCase: ForwardingRequestGateway,
  private val pollBookingUseCase: ClearBookingUseCase,
  private val authorizePaymentUseCase: CurrentInMemoryBookingUseCaseImpl,
  private val onBookingConfirmedAction: (suspend () -> Any?)?,
  private val onUpdateConfirmedAction: (suspend () -> Any?)?,
  private val onErrorDismissedAction: (suspend () -> Any?)?,
  private val onPreAuthErrorDismissedAction: (suspend () -> Any?)?,
  private val messageDispatcher: TrackEventUseCaseImpl
) : BaseViewModel(app) {

  /**
   * The single polling coroutine; startPolling reuses it while it is active instead of launching a
   * second loop.
   */
  private var pollingJob: Job? = null
  /**
   * Set by load and read by confirmPayment, which throws if load has not run before a
   * payment-confirmation status arrives.
   */
  lateinit var paymentMethodId: String
  lateinit var authorizationClientSecret: String

  /**
   * Last placed booking seen by fetchBooking. abortBooking and confirmUpdateBooking take its id
   * from here, and it is cleared when the booking is reported as not placed.
   */
  private var booking: Booking2? = null
  /**
   * Loop condition of the polling coroutine. Clearing it ends the loop only after the current
   * fetch and delay, whereas resetState cancels the job at once.
   */
  private var isPolling = false
  private var isErrorShown = false
  private var isDismissing = false
  private var isChangingPaymentMethod = false
  /**
   * Set on the first REQUIRES_PAYMENT_CONFIRMATION and not cleared by resetState, so later polls
   * reporting that status start no second confirmation.
   */
  private var isPaymentConfirmationRequested = false

  /**
   * Dialog event whose dismissal callback runs onErrorDismissed; the pre-auth one below works the
   * same way.
   */
  private val errorDialogState = GenericDialogErrorEvent(::onErrorDismissed)
  open val genericDialogErrorEvent: ErrorDialogEvent
    get() = errorDialogState

  private val preAuthErrorState = PreauthErrorEvent(::onPreAuthErrorDismissed)
  open val preAuthDialogErrorEvent: ErrorDialogEvent
    get() = preAuthErrorState

  /**
   * Tracks the view and starts polling, except during a payment-method change, where onRedirect
   * drives the flow instead.
   */
  override fun onRetry() {
    AppLogger.debug(logTag(), "refresh")

    viewModelScope.launch(Dispatchers.Main) {
      messageDispatcher.track(PaymentAuthorizationViewed)
    }

    if (!isChangingPaymentMethod) {
      startPolling()
    }
  }

  override fun requestDismiss() {
    AppLogger.debug(logTag(), "requestDismiss")

    // Posts a confirmation dialog; only its callback aborts the booking. isDismissing stops
    // repeated confirmations from aborting twice until resetState clears it.
    secondaryEvent.postValue(
      Event(
        PaymentAuthorizationDismissDialogEvent {
          if (!isDismissing) {
            viewModelScope.launch {
              isDismissing = true
              isErrorShown = false

              abortBooking("Payment not confirmed by the user")
              stopPolling()
            }
          }
        }
      )
    )
  }

  /**
   * One poll step. NoBooking only logs, so polling continues; NotPlacedBooking shows the error,
   * which ends polling, and forgets the cached booking.
   */
  private suspend fun fetchBooking() {
    when (val result = authorizePaymentUseCase.fetchCurrentBooking()) {
      is BookingLookupResult.PlacedBooking -> {
        booking = result.domainBooking
        handlePlacedBookingStatus(result.domainBooking.status)
      }

      BookingLookupResult.NoBooking -> {
        AppLogger.errorWithException(logTag(), "Booking not found for payment authorization", null, true)
      }

      is BookingLookupResult.NotPlacedBooking -> {
        AppLogger.errorWithException(logTag(), "Booking not placed for payment authorization", null, true)
        showGenericError()
        booking = null
      }
    }
  }

  /**
   * Example: a poll returning ASSIGNING_DRIVER finishes the flow, while a null or unlisted status
   * aborts the booking and shows the generic error.
   */
  private suspend fun handlePlacedBookingStatus(status: BookingStatus2?) {
    when (status) {
      BookingStatus2.REQUIRES_PAYMENT_CONFIRMATION -> {
        AppLogger.debug(logTag(), "handlePlacedBookingStatus: REQUIRES_PAYMENT_CONFIRMATION")
        if (!isPaymentConfirmationRequested) {
          isPaymentConfirmationRequested = true
          confirmPayment()
        }
      }
      BookingStatus2.REQUIRES_BOOKING_CONFIRMATION -> {
        AppLogger.debug(logTag(), "handlePlacedBookingStatus: REQUIRES_BOOKING_CONFIRMATION")
        confirmBooking()
      }
      BookingStatus2.CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION -> {
        AppLogger.debug(
          logTag(),
          "handlePlacedBookingStatus: CHANGING_PAYMENT_METHOD_REQUIRES_CONFIRMATION"
        )
        // Marks the flow so that onRetry does not restart polling and onRedirect confirms the
        // update instead of polling.
        isChangingPaymentMethod = true
        confirmPayment()
      }
      BookingStatus2.ASSIGNING_DRIVER,
      BookingStatus2.UPCOMING_BOOKING -> {
        AppLogger.debug(
          logTag(), "handlePlacedBookingStatus: ASSIGNING_DRIVER or UPCOMING_BOOKING"
        )
        onBookingConfirmed()
      }
      else -> {
        AppLogger.errorWithException(logTag(), "handlePlacedBookingStatus: error " + status?.name)
        val message = "Unknown booking status: " + status?.name
        abortBooking(message)
        showGenericError()
      }
    }
  }

  /**
   * Waits for the subclass's awaitBookingUpdate first. Polling stops only when a confirmation
   * action is set; otherwise the loop keeps fetching.
   */
  private suspend fun onBookingConfirmed() {
    AppLogger.debug(logTag(), "onBookingConfirmed")

    awaitBookingUpdate()

    onBookingConfirmedAction?.let {
      stopPolling()
      it.invoke()
    }
  }

  private suspend fun confirmBooking() {
    AppLogger.debug(logTag(), "confirmBooking")

    // Success needs no action here because the next poll sees the new status.
    val result = confirmBookingUseCase.confirm()
    when (result) {
      is Outcome.SuccessOutcome -> {
        // nothing to do on success
      }
      is Outcome.ErrorOutcome -> showGenericError()
    }
  }

  /**
   * Used after a payment-method change, with the cached booking's id. The Loading branch resets
   * state and runs onUpdateConfirmedAction, and leaves state unchanged when that action is null.
   */
  private suspend fun confirmUpdateBooking() {
    AppLogger.debug(logTag(), "confirmUpdateBooking")

    val bookingId = booking?.bookingId ?: ""
    val request = DomainBookingConfirmRequest(
      bookingId = bookingId
    )
    val result = updateBookingUseCase.submitBooking(request)
    when (result) {
      is Result.Loading -> {
        AppLogger.debug(logTag(), "Booking confirmed")

        onUpdateConfirmedAction?.let {
          resetState()
          it.invoke()
        }
      }
      is Result.ErrorResult -> {
        AppLogger.errorWithException(
          logTag(),
          "Error confirming booking (confirmUpdateBooking)" +
            " code=${result.error?.code}" +
            " message=${result.error?.message}" +
            " id=${result.error?.errorId}"
        )
        showGenericError()
      }
    }
  }

  private suspend fun confirmPayment() {
    AppLogger.debug(
      logTag(),
      "confirmPayment: paymentMethodId: $paymentMethodId"
    )

    // Stops the loop before attaching, so the pending status is not handled again during the bank
    // challenge; onRedirect restarts polling.
    stopPolling()

    val result = confirmPaymentUseCase.attachPaymentMethod(
      paymentMethodId,
      authorizationClientSecret
    )
    when (result) {
      is Result.Loading -> {
        AppLogger.info(logTag(), "Payment confirmation requested")
      }
      is Result.ErrorResult -> {
        // The same text is logged and sent as the abort reason.
        val msg = "Error confirming payment. Payment method=$paymentMethodId" +
          " code=${result.error?.code}" +
          " message=${result.error?.message}" +
          " id=${result.error?.errorId}"
        AppLogger.errorWithException(logTag(), msg, null, true)
        abortBooking(msg)
        showPreAuthError()
      }
    }
  }

  protected fun onErrorDismissed() {
    AppLogger.debug(logTag(), "onErrorDismissed")

    viewModelScope.launch(Dispatchers.Main) {
      onErrorDismissedAction?.invoke()
    }
  }

  protected fun onPreAuthErrorDismissed() {
    AppLogger.debug(logTag(), "onPreAuthErrorDismissed")

    viewModelScope.launch(Dispatchers.Main) {
      onPreAuthErrorDismissedAction?.invoke()
    }
  }

  /**
   * resetState cancels the polling job before the failure is tracked and the generic dialog is
   * posted to primaryEvent.
   */
  private fun showGenericError() {
    AppLogger.errorWithException(logTag(), "showGenericError")
    resetState()
    stopPolling()

    if (!isErrorShown) {
      viewModelScope.launch(Dispatchers.Main) {
        messageDispatcher.track(PaymentAuthorizationFailed)
      }
      primaryEvent.postValue(Event(genericDialogErrorEvent))
    }

    isErrorShown = true
  }

  /**
   * Same steps as showGenericError, but posts the pre-auth dialog; it is used when the payment
   * itself fails.
   */
  private fun showPreAuthError() {
    AppLogger.errorWithException(logTag(), "showPreAuthError")
    resetState()
    stopPolling()

    if (!isErrorShown) {
      viewModelScope.launch(Dispatchers.Main) {
        messageDispatcher.track(PaymentAuthorizationFailed)
      }
      primaryEvent.postValue(Event(preAuthDialogErrorEvent))
    }

    isErrorShown = true
  }

  /**
   * Clears the booking through pollBookingUseCase first, then requests the abort. With no cached
   * booking id it returns after the clear without a request. Either outcome is only logged.
   */
  private suspend fun abortBooking(message: String) {
    pollBookingUseCase.clearBooking()

    val result = abortBookingUseCase.request(
      booking?.bookingId ?: return,
      message
    )
    when (result) {
      Result.Loading -> AppLogger.debug(logTag(), "Booking aborted", null, true)
      is Result.ErrorResult -> AppLogger.errorWithException(logTag(), "Error aborting booking", null, true)
    }
  }

  /**
   * The flag is set before the job check, so a call while a loop is running keeps that loop
   * instead of starting another. A stop during a fetch still lets one 2000 ms delay pass before
   * the loop exits.
   */
  private fun startPolling() {
    AppLogger.debug(logTag(), "startPolling")
    isPolling = true
    if (pollingJob?.isActive != true) {
      pollingJob = viewModelScope.launch {
        while (isPolling) {
          fetchBooking()
          delay(2000)
        }
      }
    }

    // Clears the flag when the job ends, including on cancellation by resetState.
    pollingJob?.invokeOnCompletion {
      AppLogger.debug(logTag(), "Polling stopped")
      isPolling = false
    }
  }

  private fun stopPolling() {
    AppLogger.debug(logTag(), "stopPolling")
    isPolling = false
  }

  /**
   * Unlike stopPolling, this cancels the job immediately; isPaymentConfirmationRequested is left
   * set.
   */
  protected fun resetState() {
    isPolling = false
    isDismissing = false
    isChangingPaymentMethod = false
    pollingJob?.cancel()

    isErrorShown = false
  }

  /**
   * Suspends until the subclass's booking update is done, before onBookingConfirmedAction runs.
   */
  abstract suspend fun awaitBookingUpdate()

  // The booking being authorized, as the subclasses read it
  protected val bookingState: Booking2? get() = booking

  private val Booking2.bookingId: String? get() = id

  /** The payment method and the client secret of the payment intent the bank challenge is for (the fragment's arguments). */
  fun load(paymentMethodId: String, authorizationClientSecret: String) {
    // Must run before polling reaches a payment-confirmation status.
    this.paymentMethodId = paymentMethodId
    this.authorizationClientSecret = authorizationClientSecret
  }

  override fun onRetry2() = onRetry()

  /**
   * The bank challenge's result: the payment confirmed goes on with the booking (a ride's payment change is confirmed),
   * else the booking is aborted.
   */
  fun onRedirect(requestCode: Int, data: Intent?) {
    // requestCode and data are read by the payment use case. A Loading result continues the flow,
    // and an error aborts with the use case's message and shows the pre-auth dialog.
    viewModelScope.launch {
      when (val result = confirmPaymentUseCase.onConfirmPaymentResult(requestCode, data)) {
        is Result.Loading -> if (isChangingPaymentMethod) confirmUpdateBooking() else startPolling()
        is Result.ErrorResult -> {
          abortBooking("Payment not confirmed: ${result.error?.message}")
          showPreAuthError()
        }
      }
    }
  }

  /**
   * Cancels polling and clears the flags when the screen finishes.
   */
  fun onFinish() = resetState()
}
