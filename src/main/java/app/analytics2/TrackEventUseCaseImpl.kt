/*
 * Forwards the analytics event to the sink unchanged, without adding any parameters.
 */
package app.analytics2

import analytics.event.AnalyticsEvent
import analytics.event.AnalyticsSink

class TrackEventUseCaseImpl(private val analyticsRepository: AnalyticsSink) : TrackAnalyticsEventUseCase {
    override suspend fun track(analyticsEvent: AnalyticsEvent) {
        analyticsRepository.logEvent(analyticsEvent)
    }
}
