/*
 * Singleton analytics event recording the prebook update view on booking history details.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object PrebookUpdateViewedEvent : AnalyticsEvent(
    eventName = "prebook_update_viewed",
    screenName = "booking_history_details"
)
