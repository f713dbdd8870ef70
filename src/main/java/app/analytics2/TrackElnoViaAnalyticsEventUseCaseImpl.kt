/*
 * Logs an analytics event after attaching the booking id, passenger waiting time and via-address
 * count. These are added only when the booking source returns a success outcome; otherwise the
 * event is sent without them.
 */
package app.analytics2

import analytics.event.AnalyticsEvent
import analytics.event.AnalyticsSink
import analytics.event.BookingWaitParams
import domain.Booking2
import repository.ElreVioRepository as BookingRepository
import result.Outcome

class TrackElnoViaAnalyticsEventUseCaseImpl(
    private val rideRepository: BookingRepository,
    private val analyticsRepository: AnalyticsSink
) : TrackAnalyticsEventUseCase {
    override suspend fun track(analyticsEvent: AnalyticsEvent) {
        val booking = (rideRepository.observeFields() as? Outcome.SuccessOutcome<Booking2>)?.data

        if (booking != null) {
            val properties = BookingWaitParams(
                booking.id,
                booking.passengerWaitingTimeValue,
                (booking.viaAddresses)?.size ?: 0
            )
            analyticsEvent.params = properties
        }
        analyticsRepository.logEvent(analyticsEvent)
    }
}
