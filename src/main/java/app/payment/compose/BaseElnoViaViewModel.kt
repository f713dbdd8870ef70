/*
 * Loads the current booking, keeps it current by polling, and drives a user-initiated cancellation
 * flow. refresh() fetches once, publishes the result to bookingLiveData and canCancelLiveData,
 * then starts a fixed-rate Timer. Each timer tick launches a coroutine fetch, and skips the tick
 * while the previous fetch is still running. Cancellation runs from showCancelDialog, through a
 * confirmation event, to cancelBooking, which either hands off to cancelFunction or posts an error
 * dialog. Subclasses hook in through the open no-op methods, and polling continues until
 * stopRefreshTimer runs, as requestDismiss, the cancel path and terminal statuses do.
 */
package app.payment.compose

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.CancellationLoaderInput
import com.belronex.passengerapp.presentation.base.EmptyLoaderInput
import com.belronex.passengerapp.presentation.base.trackAsync
import app.analytics.ride.DriverOnTheWayToPickupRideCancelledViewedEvent
import app.analytics2.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.CancelBookingUseCaseImpl
import app.dialogs.CancellationError
import app.dialogs.GenericDialogErrorEvent
import app.dialogs.GenericDialogErrorEventMessageFromBE
import app.dialogs.ElnoViaCancellationConfirmationEvent
import app.error.AppError
import app.ui.decor.getAppString
import app.ui.decor.getFormattedString
import app.util2.Event
import booking2.BookingLookupResult
import booking5.BookingUpdater
import booking5.FetchAndUpdateBookingAsync
import booking5.FetchAndUpdateBookingSync
import domain.Booking2 as Booking
import domain.configuration.ConfigurationRepository
import domain.isTerminalStatus
import format.PriceFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import result.Outcome
import result.Result
import java.util.Timer
import java.util.TimerTask

@Suppress("LeakingThis", "FunctionName")
abstract class BaseElnoViaViewModel(
    application: Application,
    bookingFetcher: FetchAndUpdateBookingAsync,
    private val bookingRepository: FetchAndUpdateBookingSync,
    private val cancelBookingUseCase: CancelBookingUseCaseImpl,
    private val trackAnalyticsEventUseCase: TrackElnoViaAnalyticsEventUseCaseImpl,
    private val priceFormatter: PriceFormatter,
    private val cancelFunction: suspend (bookingId: String) -> Unit,
    private val onDismiss: suspend () -> Unit,
    private val onClose: suspend () -> Unit,
    private val configurationRepository: ConfigurationRepository
) :
    BaseViewModel(application) {

    /**
     * True when the latest booking has a cancellationPolicy. It is forced to false while a
     * cancellation request is in flight, then recomputed when that job finishes.
     */
    val canCancelLiveData = MutableLiveData<Boolean>()
    val bookingLiveData = MutableLiveData<Booking>()

    /**
     * Both fetch paths read this property at call time, so a subclass that reassigns it changes
     * where later refreshes and ticks get their data.
     */
    protected var bookingFetcher: BookingUpdater = bookingFetcher

    /**
     * Null until a fetch returns a placed booking. While it is null, cancelBooking and
     * startRefreshTimer do nothing.
     */
    protected var booking: Booking? = null

    /**
     * Filled asynchronously by init, so showCancelDialog formats fees with whatever value is
     * present when the dialog opens.
     */
    protected var currencyCode: String = ""
    /**
     * Read only when a timer is created, so an override affects timers started afterwards.
     */
    open val refreshIntervalMillis: Long = 5000L

    /**
     * The fetch launched by the most recent tick. A tick starts a new fetch only when this is null
     * or completed.
     */
    protected var refreshJob: Job? = null
    /**
     * Non-null while a cancellation request runs. updateLiveData checks it so a terminal status
     * reached through the user's own cancel does not trigger a second cancelFunction.
     */
    protected var cancelJob: Job? = null
    /**
     * Null means not polling. startRefreshTimer creates a timer only when this is null.
     */
    protected var refreshTimer: Timer? = null

    init {
        viewModelScope.launch(Dispatchers.Default) {
            currencyCode = configurationRepository.getCurrencyCodeRemote()
        }
    }

    open fun onRefreshStarted() {}

    open fun onBookingFetched() {}

    open suspend fun invokeOnClose() {
        onClose()
    }

    /**
     * Only a placed booking counts as success. Both the not-placed and no-booking cases become the
     * same "Missing booking" error.
     */
    private suspend fun fetchBooking(): Outcome<Booking> =
            when (val lookupResult = bookingFetcher.fetchAndUpdate()) {
                is BookingLookupResult.PlacedBooking -> Outcome.SuccessOutcome(lookupResult.domainBooking)
                is BookingLookupResult.NotPlacedBooking, BookingLookupResult.NoBooking ->
                    Outcome.ErrorOutcome(AppError("Missing booking"))
            }

    fun showCancelDialog() {
        onCancelDialogOpening()

        // Null when there is no booking, pricing or cancellation fee, which selects the generic
        // dialog text below.
        val cancellationMessage =
                booking?.pricing?.cancellationFees?.let { cancellationFees ->
                    priceFormatter.formatPrice(cancellationFees.toDouble(), currencyCode)
                }

        val message =
                if (cancellationMessage != null) {
                    getFormattedString(
                            R.string.cancel_fees_cancel_popup,
                            cancellationMessage
                    )
                } else {
                    getAppString(R.string.elnoVia_dialog_text_cancel)
                }

        // Confirming runs cancelBooking, while the negative button only calls the
        // trackCancelDialogView hook.
        secondaryEvent.postValue(
                Event(
                        ElnoViaCancellationConfirmationEvent(
                                title = getAppString(R.string.elnoVia_dialog_title_cancel),
                                message = message,
                                positiveAction = ::cancelBooking,
                                negativeAction = ::trackCancelDialogView
                        )
                )
        )
    }

    private fun cancelBooking() {
        // Without a booking id, no loader is shown and no request is sent.
        booking?.id?.let { bookingId ->
            onCancelRequested()
            loaderEvent.postValue(Event(CancellationLoaderInput))
            // Disables cancelling so the user cannot start a duplicate request while this one
            // runs.
            canCancelLiveData.postValue(false)
            val job =
                    viewModelScope.launch(Dispatchers.Default) {
                        // A Loading result is handled as the completed path: polling stops, the
                        // loader is cleared and cancelFunction receives the id.
                        when (
                                val result =
                                        cancelBookingUseCase.cancelBooking(
                                                bookingId
                                        )
                        ) {
                            is Result.Loading -> {
                                stopRefreshTimer()
                                onCancelCompleted()
                                loaderEvent.postValue(
                                        Event(EmptyLoaderInput)
                                )
                                cancelFunction(bookingId)
                            }
                            is Result.ErrorResult -> {
                                // Only the cancellation code gets a specific dialog, using the
                                // backend message when displayMessage is present and
                                // CancellationError otherwise. Any other code, or a null error,
                                // falls back to GenericDialogErrorEvent.
                                primaryEvent.postValue(
                                        Event(
                                                result.error?.let {
                                                    // Cancellation-specific error code from the booking service
                                                    if (it.code == "BOOKING-COMMAND-82") {
                                                        if (it.displayMessage != null) {
                                                            GenericDialogErrorEventMessageFromBE(it)
                                                        } else {
                                                            CancellationError
                                                        }
                                                    } else {
                                                        null
                                                    }
                                                }
                                                        ?: GenericDialogErrorEvent()
                                        )
                                )
                                loaderEvent.postValue(
                                        Event(EmptyLoaderInput)
                                )
                            }
                        }
                    }
            cancelJob = job
            // Runs whether the job succeeds, fails or is cancelled. It restores the cancel flag
            // from the stored booking and clears cancelJob so terminal-status handling in
            // updateLiveData resumes.
            job.invokeOnCompletion {
                booking?.let {
                    canCancelLiveData.postValue(
                            it.cancellationPolicy != null
                    )
                }
                cancelJob = null
            }
        }
    }

    open fun onCancelRequested() {}

    open fun trackCancelDialogView() {}
    open fun onCancelDialogOpening() {}

    open fun onCancelCompleted() {}

    private fun updateLiveData() {
        booking?.let {
            canCancelLiveData.postValue(it.cancellationPolicy != null)
            // A terminal status seen during polling, with no user cancel in flight, ends the
            // screen once polling is stopped.
            if (it.status?.isTerminalStatus() == true && cancelJob == null) {
                trackAsync(
                        trackAnalyticsEventUseCase,
                        DriverOnTheWayToPickupRideCancelledViewedEvent
                )
                stopRefreshTimer()
                // Launched as its own coroutine, so it is not tied to refreshJob, which
                // stopRefreshTimer cancels.
                viewModelScope.launch(Dispatchers.Default) {
                    it.id?.let { bookingId ->
                        cancelFunction(bookingId)
                    }
                }
            }
        }
    }

    fun startRefreshTimer() {
        // Polling needs a known booking id. A second call while a timer exists does nothing.
        booking?.id?.let {
            if (refreshTimer == null) {
                val interval = refreshIntervalMillis
                refreshTimer =
                        Timer(false).apply {
                            // The first tick fires immediately (delay 0), then every interval
                            // milliseconds on the Timer's own thread.
                            scheduleAtFixedRate(
                                    object : TimerTask() {
                                        override fun run() {
                                            // Evaluates to true when refreshJob is null or
                                            // finished. For example, with a 5000 ms interval and a
                                            // fetch taking 7000 ms, the tick at 5000 is skipped
                                            // and the tick at 10000 launches.
                                            if (refreshJob?.isCompleted != false) {
                                                // Captured before the fetch so the new result can be
                                                // compared with the previous one.
                                                val currentBooking = booking

                                                refreshJob =
                                                        viewModelScope.launch(Dispatchers.Default) {
                                                            when (val bookingResult = bookingFetcher.fetchAndUpdate()) {
                                                                is BookingLookupResult.PlacedBooking -> {
                                                                    booking = bookingResult.domainBooking
                                                                    bookingLiveData.postValue(
                                                                        booking
                                                                    )
                                                                    updateLiveData()
                                                                    onBookingFetched()
                                                                    // Compared with ==, so any booking that is not equal
                                                                    // to the previous one closes the screen through
                                                                    // invokeOnClose.
                                                                    if (currentBooking == booking) return@launch

                                                                    invokeOnClose()
                                                                }
                                                                is BookingLookupResult.NotPlacedBooking, BookingLookupResult.NoBooking -> { }
                                                            }
                                                        }
                                            }
                                        }
                                    },
                                    0,
                                    interval
                            )
                        }
            }
        }
    }

    fun stopRefreshTimer() {
        // Cancels the in-flight fetch as well as the timer. Clearing the field lets a later
        // startRefreshTimer call create a new timer.
        refreshJob?.cancel()
        refreshTimer?.cancel()
        refreshTimer = null
    }

    override fun refresh() {
        onRefreshStarted()

        viewModelScope.launch(Dispatchers.Default) {
            when (val bookingResult = fetchBooking()) {
                is Outcome.SuccessOutcome -> {
                    booking = bookingResult.data
                    bookingLiveData.postValue(
                        booking
                    )
                    updateLiveData()
                    startRefreshTimer()
                }
                is Outcome.ErrorOutcome -> {
                    // On failure, the live data is recomputed from whatever booking was stored
                    // earlier. Polling starts only if that booking has an id.
                    updateLiveData()
                    startRefreshTimer()
                }
            }
        }
    }

    /**
     * Final, so polling always stops before the dismiss callback runs.
     */
    final override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.Default) {
            stopRefreshTimer()
            onDismiss()
        }
    }
}
