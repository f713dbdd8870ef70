/*
 * Pending-booking screen model that refreshes every 2000 ms and, when the screen is closed, picks
 * which step callback to run. Booking state is checked in order: a completed booking calls
 * onStepHold, and otherwise a booking on trip with addresses calls onStepFallback. Any other case
 * counts the close and asks for the waiting type in the background. It advances on the first two
 * waiting types, or, when that lookup fails, only from the third counted close onward.
 */
package app.hilt.fragments

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics2.TrackElnoViaAnalyticsEventUseCaseImpl
import app.actions.GoToAssigningDriverRef as BasketActionProvider
import app.actions.GoToDriverDetailsRef as BasketEventProvider
import app.actions.BookingCancelledRef as BasketLineProvider
import app.actions.EndBookingAltRef as BasketStateProvider
import app.actions.GoToRideRatingRef as BasketSummaryProvider
import app.actions.EndBookingRef as BasketTotalProvider
import app.booking.CancelBookingUseCaseImpl
import app.booking5.BookingWaitingTypeUseCase
import app.booking5.BookingWaitingTypeUseCaseImpl
import app.payment.compose.BaseElnoViaViewModel
import booking5.FetchAndUpdateBookingAsync
import booking5.FetchAndUpdateBookingSync
import domain.configuration.ConfigurationRepository
import domain.isCompleted
import domain.isOnTripWithAddresses
import format.CurrencyPriceFormatter
import kotlinx.coroutines.launch
import result.Outcome
import kotlinx.coroutines.Dispatchers

class PendingElnoViaViewModel(
    application: Application,
    fetchAndUpdateBookingAsync: FetchAndUpdateBookingAsync,
    fetchAndUpdateBookingSync: FetchAndUpdateBookingSync,
    cancelBookingUseCase: CancelBookingUseCaseImpl,
    trackAnalyticsEventUseCase: TrackElnoViaAnalyticsEventUseCaseImpl,
    priceFormatter: CurrencyPriceFormatter,
    contextProvider: BasketLineProvider,
    merchantProvider: BasketTotalProvider,
    appCycleMonitor: BasketStateProvider,
    bookingWaitingTypeUseCase: BookingWaitingTypeUseCaseImpl,
    configurationRepository: ConfigurationRepository,
    onStepAdvance: BasketActionProvider,
    onStepHold: BasketSummaryProvider,
    onStepFallback: BasketEventProvider
) : BaseElnoViaViewModel(
    application,
    fetchAndUpdateBookingAsync,
    fetchAndUpdateBookingSync,
    cancelBookingUseCase,
    trackAnalyticsEventUseCase,
    priceFormatter,
    contextProvider,
    merchantProvider,
    appCycleMonitor,
    configurationRepository
) {

    /**
     * Counts closes that reached the waiting-type lookup. It is never reset, so it builds up over
     * the view model's lifetime.
     */
    private var stepCount = 0

    private val bookingWaitingTypeUseCase: BookingWaitingTypeUseCase = bookingWaitingTypeUseCase

    /**
     * The injected provider objects are stored directly as function types and called as plain
     * callbacks.
     */
    private val onStepAdvance: () -> Unit = onStepAdvance

    private val onStepHold: () -> Unit = onStepHold

    private val onStepFallback: () -> Unit = onStepFallback

    private val refreshIntervalMs = 2000L

    override val refreshIntervalMillis: Long get() = refreshIntervalMs

    override suspend fun invokeOnClose() {
        when {
            // The == true check treats a null booking as neither completed nor on trip, which
            // sends it to the lookup branch.
            booking?.isCompleted == true -> {
                onStepHold()
            }
            booking?.isOnTripWithAddresses == true -> {
                onStepFallback()
            }
            else -> {
                // Incremented before the launch, so the error check below sees a count that
                // includes this close.
                stepCount++
                viewModelScope.launch(Dispatchers.Main) {
                    when (val waitingType = bookingWaitingTypeUseCase.getWaitingType()) {
                        is Outcome.SuccessOutcome -> {
                            // Only the first two waiting types move on to the next step
                            when (waitingType.data.ordinal) {
                                0, 1 -> onStepAdvance()
                                else -> Unit
                            }
                        }
                        is Outcome.ErrorOutcome -> {
                            // Example: the first and second failed lookups do nothing, and the
                            // third close with a failed lookup advances.
                            if (stepCount > 2) {
                                onStepAdvance()
                            }
                        }
                    }
                }
            }
        }
    }
}
