/*
 * Singleton analytics event flight_tracker_skip_selected, tagged booking, without parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object CaltaRixSkipSelectedEvent : AnalyticsEvent(
    "flight_tracker_skip_selected",
    "booking"
)
