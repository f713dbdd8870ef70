/*
 * Decides at most once per instance whether to open the post-trip tip prompt. When the
 * configuration check passes, it reads bookings and takes the first one. If that booking is
 * completed, it fetches the booking's history details. The prompt callback receives the details id
 * only when the trip has no tip, was picked up less than 24 hours ago and is not the one last
 * denied. Any failed or empty step ends the call silently.
 */
package app.tipping

import app.config.GoToTipPostTripFunction
import app.bookinglist.BookingsProvider
import app.bookinglist.PastBookingsProvider
import app.bookings.BookingsResult
import app.history.fetch.FetchHistoryDetailsUseCase
import app.history.fetch.FetchHistoryDetailsUseCaseImpl
import domain.BookingStatus2
import domain.configuration.ConfigurationRepository
import domain.isCompleted
import preferences.KeyValueStore
import result.Outcome
import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.atomic.AtomicBoolean

class NavigateToTipPostTripUseCaseImpl(
    bookingsProvider: PastBookingsProvider,
    tipDetailsProvider: FetchHistoryDetailsUseCaseImpl,
    showTipPrompt: GoToTipPostTripFunction,
    private val preferences: KeyValueStore,
    private val tipEnabledCheck: ConfigurationRepository
) : NavigateToTipPostTripUseCase {

    private val bookingRepository: BookingsProvider = bookingsProvider
    private val tipRepository: FetchHistoryDetailsUseCase = tipDetailsProvider
    private val showTipPrompt: (String?) -> Unit = showTipPrompt
    private val triggered = AtomicBoolean(false)

    @SuppressWarnings("ReturnCount")
    override suspend fun gotoTipPostTripIfNeeded() {

        if (!tipEnabledCheck.isGoogleFleetEngineEnabled()) {
            return
        }

        // The flag is set before any booking checks, so even a call that ends early blocks later
        // calls on this instance; a disabled configuration returns earlier and does not set it.
        if (triggered.getAndSet(true)) {
            return
        }

        val bookingResult = bookingRepository
            .getBookings(0)

        val bookings = when (bookingResult) {
            is BookingsResult.Bookings -> bookingResult.bookings
            is BookingsResult.Error -> return
        }

        val booking = bookings.firstOrNull() ?: return

        if (booking.status != BookingStatus2.COMPLETED) {
            return
        }

        val result = tipRepository
            .fetchBookingHistoryDetails(booking.id!!)

        val tipDetails = if (result is Outcome.SuccessOutcome) {
            result.data
        } else {
            return
        }

        val amount = tipDetails.tip?.monetaryAmount

        // A missing stored id becomes null, so details whose id is also null count as denied.
        val deniedTipId =
            preferences.getString("LAST_DENIED_TIP_POST_TRIP_BOOKING_ID", null)
                .let { option ->
                    when (option) {
                        is Outcome.SuccessOutcome -> option.data
                        is Outcome.ErrorOutcome -> null
                    }
                }

        // Prompt only for a completed, untipped booking finished within the last 24 hours
        // whose tip prompt was not denied before
        val showNeededPromptByBookingRules =
            tipDetails.isCompleted &&
                amount != null && amount.amount == 0.0 &&
                tipDetails.pickupTime?.let { time ->
                    Duration
                        .between(
                            time,
                            ZonedDateTime.now()
                                .withZoneSameInstant(time.zone)
                        )
                        .toHours() < 24L
                } == true &&
                tipDetails.id != deniedTipId

        // toHours truncates, so a pickup at 10:00 still qualifies at 09:59 the next day (23 hours)
        // but not at 10:00 (24 hours); the tip amount must be exactly zero.
        if (showNeededPromptByBookingRules) {
            showTipPrompt(tipDetails.id)
        }

    }

}
