/*
 * Singleton analytics event for a successful prebook update on booking history details.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object PrebookUpdateSucceededEvent : AnalyticsEvent(
    eventName = "prebook_update_succeeded",
    screenName = "booking_history_details"
)
