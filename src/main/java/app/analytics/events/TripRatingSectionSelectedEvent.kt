/*
 * Singleton analytics event trip_rating_section_selected, tagged pickup, carrying no parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object TripRatingSectionSelectedEvent : AnalyticsEvent(
    "trip_rating_section_selected",
    "pickup"
)
