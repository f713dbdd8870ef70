/*
 * Singleton analytics event for a failed prebook update on booking history details.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object PrebookUpdateFailedEvent : AnalyticsEvent(
    eventName = "prebook_update_failed",
    screenName = "booking_history_details"
)
