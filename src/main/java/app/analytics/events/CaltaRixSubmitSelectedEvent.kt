/*
 * Parameterless singleton analytics event flight_tracker_submit_selected under the booking tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object CaltaRixSubmitSelectedEvent : AnalyticsEvent(
    "flight_tracker_submit_selected",
    "booking"
)
