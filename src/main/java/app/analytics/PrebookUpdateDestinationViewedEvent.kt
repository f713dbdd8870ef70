/*
 * Singleton analytics event for viewing prebook destination update on booking history details.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object PrebookUpdateDestinationViewedEvent : AnalyticsEvent(
    eventName = "prebook_update_destination_viewed",
    screenName = "booking_history_details"
)
