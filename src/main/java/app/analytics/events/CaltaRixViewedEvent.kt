/*
 * Singleton analytics event flight_tracker_viewed, tagged booking, carrying no parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object CaltaRixViewedEvent : AnalyticsEvent(
    "flight_tracker_viewed",
    "booking"
)
