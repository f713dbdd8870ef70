/*
 * Contract for recording an analytics event in a suspending call.
 */
package app.analytics2

import analytics.event.AnalyticsEvent

interface TrackAnalyticsEventUseCase {
    suspend fun track(analyticsEvent: AnalyticsEvent)
}
