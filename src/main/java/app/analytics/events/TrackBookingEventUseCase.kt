/*
 * Pairs the current booking repository with the analytics sink for reporting booking events.
 */
package app.analytics.events

import analytics.event.AnalyticsSink
import repository.CurrentBookingRepository

class TrackBookingEventUseCase(
    val currentBookingRepository: CurrentBookingRepository,
    val analyticsDataSource: AnalyticsSink,
)
