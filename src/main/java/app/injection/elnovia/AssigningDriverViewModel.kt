/*
 * Drives the screen shown while a driver is being assigned to a booking, holding all of its UI
 * state in one MutableStateFlow. When a booking is fetched, it loads the fare once, builds the
 * payment, fee and booking details, and picks the short or long wait layout. For a confirmed
 * booking it sets the title from the booking's tracker config, and on the short wait screen it
 * starts a coroutine that cycles messages through a four-segment progress bar. Every state write
 * uses a compareAndSet retry loop, so the fetch and animation coroutines do not overwrite each
 * other's fields. The overridden refresh and cancel hooks only send analytics events.
 */
package app.injection.elnovia

import android.app.Application
import app.ui.mapper.buildPaymentDetails
import androidx.lifecycle.viewModelScope
import app.actions.EndBookingAltRef
import app.actions.GoToAssigningDriverCancellationReasonsRef
import app.actions.GoToCallRef2
import app.actions.UpdateElnoViaStepAltRef
import app.analytics.ride.SearchDriverCancelRideConfirmSelectedEvent
import app.analytics.ride.SearchDriverCancelRideDialogViewedEvent
import app.analytics.ride.SearchDriverCancelRideSelectedEvent
import app.analytics.ride.SearchDriverRideCancelledViewedEvent
import app.analytics.ride.SearchDriverViewedEvent
import app.analytics.ride.ShareLocationAllowedEvent
import app.analytics.ride.ShareLocationDeniedEvent
import app.analytics2.TrackElnoViaAnalyticsEventUseCaseImpl
import app.booking.CancelBookingUseCaseImpl
import app.booking.model.BookingDetailsModel
import app.fare.usecase.CurrentBookingFareUseCase
import app.tormetec.TormeTecStatus as LiveLocationStatus
import app.tormetec.LiveTormeTecUseCase
import app.payment.compose.BaseElnoViaViewModel
import app.ui.decor.getAppString
import app.ui.mapper.toBookingSummary as buildBookingDetails
import booking5.FetchAndUpdateBookingAsync
import booking5.FetchAndUpdateBookingSync
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.trackAsync
import domain.ScreenCode2
import domain.TipLoadResult as WaitingScreenType
import domain.configuration.ConfigurationRepository
import fare2.Fare
import fees.FeeMessageProvider
import format.OfferDateFormatter
import format.PriceFormatter
import ixderia.FareFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paymentmethods.PaymentMethodUtils
import result.Outcome

class AssigningDriverViewModel(
    application: Application,
    fetchAndUpdateBookingAsync: FetchAndUpdateBookingAsync,
    fetchAndUpdateBookingSync: FetchAndUpdateBookingSync,
    cancelBookingUseCase: CancelBookingUseCaseImpl,
    private val offerDateFormatter: OfferDateFormatter,
    private val paymentMethodUtils: PaymentMethodUtils,
    private val moneyFormatter: PriceFormatter,
    private val fareFormatter: FareFormatter,
    goToAssigningDriverCancellationReasonsRef: GoToAssigningDriverCancellationReasonsRef,
    endBookingAltRef: EndBookingAltRef,
    updateElnoViaStepAltRef: UpdateElnoViaStepAltRef,
    private val currentBookingFareUseCase: CurrentBookingFareUseCase,
    private val eventTracker: TrackElnoViaAnalyticsEventUseCaseImpl,
    private val feeMessageProvider: FeeMessageProvider,
    private val configurationRepository: ConfigurationRepository,
    val goToCallRef: GoToCallRef2,
    private val liveTormeTecUseCase: LiveTormeTecUseCase
) : BaseElnoViaViewModel(
    application,
    fetchAndUpdateBookingAsync,
    fetchAndUpdateBookingSync,
    cancelBookingUseCase,
    eventTracker,
    moneyFormatter,
    goToAssigningDriverCancellationReasonsRef,
    endBookingAltRef,
    updateElnoViaStepAltRef,
    configurationRepository
) {
    /**
     * Single source of screen state; every write in this class copies the current value and swaps
     * it in with compareAndSet.
     */
    internal val stateFlow = MutableStateFlow(AssigningDriverScreenState())
    
    // Messages shown on the short wait screen when the booking brings none
    private val defaultMessages: List<String> = listOf(
        getAppString(R.string.assigning_driver_trip_message_1),
        getAppString(R.string.assigning_driver_trip_message_2),
        getAppString(R.string.assigning_driver_trip_message_3)
    )

    /**
     * Subtitles taken from the booking's tracker config; null makes the animation fall back to
     * defaultMessages.
     */
    private var tripMessages: List<String>? = null

    /**
     * Handle of the running message animation, checked so that repeated booking fetches do not
     * start a second one.
     */
    private var animationJob: Job? = null

    /**
     * Cached after the first successful fetch; a failed fetch leaves it null, so the next
     * onBookingFetched tries again.
     */
    private var fare: Fare? = null

    override fun onBookingFetched() {
        viewModelScope.launch {
            // Fetch fare data if not already set
            if (fare == null) {
                // Only a SuccessOutcome is stored; any other outcome is dropped without changing
                // state.
                withContext(Dispatchers.Default) {
                    val result = currentBookingFareUseCase.fetchFare()
                    if (result is Outcome.SuccessOutcome) {
                        fare = result.data
                    }
                }
            }

            // Updates all of the screens' views unrelated to the waiting type, e.g., buttons, booking details, etc
            val paymentDetails = booking?.pricing?.let { pricing ->
                pricing.buildPaymentDetails(
                    this@AssigningDriverViewModel,
                    moneyFormatter,
                    configurationRepository.getCurrencyCodeRemote(),
                    fareDataAvailable = true
                )
            }

            // Falls back to an empty list when the booking or its pricing is null.
            val feesMessages = booking?.pricing?.let { pricing ->
                feeMessageProvider.buildFeeMessages(pricing)
            } ?: emptyList()

            // Retry loop: if another coroutine replaced the state between the read and the swap,
            // compareAndSet fails and the copy is rebuilt from the newer value, so fields such as
            // the animated message are kept. The sharing prompt is shown only while the live
            // location status is still UNKNOWN.
            do {
                val currentValue = stateFlow.value

                val isSuccess: Boolean = stateFlow.compareAndSet(
                    currentValue,
                    currentValue.copy(
                        waitingScreenTitle = getAppString(R.string.elnoVia_screen_main_title_searchDriver),
                        bookingDetailsAvailable = true,
                        screenType = booking?.passengerWaitingTimeType.mapWaitScreen(),
                        bookingId = booking?.id,
                        bookingsDetailsModel = booking?.let { booking ->
                            val currentBooking = booking.copy(fare = fare)
                            // The booking is copied with the cached fare, which is still null if
                            // the fare fetch failed.
                            buildBookingDetails(
                                getApplication<Application>(),
                                currentBooking,
                                offerDateFormatter,
                                offerDateFormatter,
                                fareFormatter,
                                configurationRepository.getCurrencyCodeRemote()
                            )
                        },
                        paymentDetailList = paymentDetails,
                        howFeesWorkExplanation = feesMessages,
                        showLiveLocationSharingScreen = liveTormeTecUseCase.getCurrentStatus() == LiveLocationStatus.UNKNOWN
                    )
                )
            } while (!isSuccess)

            // The title and animation logic runs only for BOOKING_CONFIRMED; otherwise the title
            // stays at the search-driver title set above.
            if (booking?.waitingPageTrackerStatusConfig?.domainScreenCode == ScreenCode2.BOOKING_CONFIRMED) {
                // The tracker config title wins when present. Otherwise a short wait falls back to
                // the search-driver title, and any other type, including null, falls back to the
                // long wait title.
                val waitingTitle = when (booking?.passengerWaitingTimeType) {
                    WaitingScreenType.ASSIGNING_DRIVER_SHORT_WAIT ->
                        booking?.waitingPageTrackerStatusConfig?.title ?: getAppString(R.string.elnoVia_screen_main_title_searchDriver)
                    else -> booking?.waitingPageTrackerStatusConfig?.title ?: getAppString(R.string.assigning_driver_long_wait_title)
                }

                // Overwritten even with null, which sends the next animation back to the default
                // messages.
                tripMessages = booking?.waitingPageTrackerStatusConfig?.subtitles

                // Changes only the title, leaving the other fields from the update above as they
                // are.
                do {
                    var currentValue = stateFlow.value
                    val isSuccess = stateFlow.compareAndSet(
                        currentValue,
                        currentValue.copy(
                            waitingScreenTitle = waitingTitle
                        )
                    )
                } while (!isSuccess)

                // Start the title animation only when none is running
                if (animationJob == null || animationJob?.isActive == false) {
                    // Only the short wait screen shows the animated messages
                    if (booking?.passengerWaitingTimeType.mapWaitScreen() == ScreenType.SHORT_WAIT_SCREEN) {
                        // Reached only when the old job is null or already finished. The new job
                        // runs in viewModelScope, so it is cancelled with the view model.
                        animationJob?.cancel()
                        animationJob = null
                        animationJob = viewModelScope.launch { animateShortWaitingScreen() }
                    }
                }
            }
        }
    }

    override fun onRefreshStarted() {
        // Analytics only; no state changes here or in the other hooks below.
        trackAsync(eventTracker, SearchDriverViewedEvent)
    }

    override fun onCancelRequested() {
        trackAsync(eventTracker, SearchDriverCancelRideConfirmSelectedEvent)
    }

    override fun trackCancelDialogView() {
        trackAsync(eventTracker, SearchDriverCancelRideDialogViewedEvent)
    }

    override fun onCancelDialogOpening() {
        trackAsync(eventTracker, SearchDriverCancelRideSelectedEvent)
    }

    override fun onCancelCompleted() {
        trackAsync(eventTracker, SearchDriverRideCancelledViewedEvent)
    }

    /**
     * Stores whether the passenger shares the live location, tracks the choice
     * and marks the location status as known
     */
    fun setLiveLocationShared(isLocationShared: Boolean) {
        // The chosen status is stored before the event is tracked, so the next onBookingFetched,
        // which recomputes the prompt flag from getCurrentStatus, sees a status other than
        // UNKNOWN.
        if (isLocationShared) {
            liveTormeTecUseCase.setStatus(LiveLocationStatus.SHARE_LIVE_LOCATION)
            trackAsync(eventTracker, ShareLocationAllowedEvent)
        } else {
            liveTormeTecUseCase.setStatus(LiveLocationStatus.DO_NOT_SHARE_LIVE_LOCATION)
            trackAsync(eventTracker, ShareLocationDeniedEvent)
        }
        // Hides the prompt whichever choice was made.
        do {
            val currentValue = stateFlow.value
            val isSuccess: Boolean = stateFlow.compareAndSet(currentValue,
                currentValue.copy(
                    showLiveLocationSharingScreen = false
                ))
        } while (!isSuccess)
    }

    /**
     * Shows each message for four progress segments, one segment per interval.
     */
    private suspend fun animateShortWaitingScreen() {
        val messages = tripMessages ?: defaultMessages
        // The interval spreads the default messages over about 15 seconds
        val intervalTime = 15 / defaultMessages.size * 1000L

        messages.forEach { message ->
            do {
                // Resets progress to -1, so the first increment below shows segment 0.
                var currentValue = stateFlow.value
                val isSuccess = stateFlow.compareAndSet(
                    currentValue, currentValue.copy(
                        numberOfSegments = 4,
                        animatedProgressSegment = -1
                    )
                )
            } while (!isSuccess)

            // Moves the segment through 0, 1, 2 and 3, each followed by a delay.
            for (segment in 0 until 4) {
                // Move on to the next message once the animation job is no longer active
                if (animationJob != null && animationJob?.isActive == false) {
                    break
                }

                // If the screen switches to the long wait layout, this message's loop stops. Each
                // remaining message then only resets progress and stops again, so the animation
                // ends without further delays.
                if (stateFlow.value.screenType == ScreenType.SHORT_WAIT_SCREEN) {
                    do {
                        val currentValue = stateFlow.value

                        val isSuccess = stateFlow.compareAndSet(
                            currentValue, currentValue.copy(
                                message = message,
                                numberOfSegments = 4,
                                animatedProgressSegment = currentValue.animatedProgressSegment + 1
                            )
                        )
                    } while (!isSuccess)

                    // delay is cancellable, so cancelling animationJob ends the coroutine here
                    // with a CancellationException.
                    delay(intervalTime)
                } else break
            }
        }
    }

    /**
     * Only ASSIGNING_DRIVER_SHORT_WAIT maps to the short screen; null and every other type map to
     * the long one.
     */
    private fun WaitingScreenType?.mapWaitScreen(): ScreenType {
        return if (this == WaitingScreenType.ASSIGNING_DRIVER_SHORT_WAIT) {
            ScreenType.SHORT_WAIT_SCREEN
        } else {
            ScreenType.LONG_WAIT_SCREEN
        }
    }
}
