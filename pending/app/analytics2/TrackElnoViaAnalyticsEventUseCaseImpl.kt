package app.analytics2

import analytics.event.AnalyticsEvent
import analytics.event.AnalyticsSink
import analytics.event.BookingWaitParams
import repository.BookingRepository
import result.Outcome

class TrackElnoViaAnalyticsEventUseCaseImpl(
    private val rideRepository: BookingRepository,
    private val analyticsRepository: AnalyticsSink
) : TrackAnalyticsEventUseCase {
    override suspend fun track(analyticsEvent: AnalyticsEvent) {
        val booking = (rideRepository.observeFields() as? Outcome.SuccessOutcome)?.data

        if (booking != null) {
            val properties = BookingWaitParams(
                booking.id,
                booking.status,
                (booking.addresses)?.size ?: 0
            )
            analyticsEvent.properties = properties
        }
        analyticsRepository.logEvent(analyticsEvent)
    }
}
