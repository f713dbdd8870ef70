/*
 * Singleton analytics event for viewing the prebook via update on booking history details.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object PrebookUpdateViaViewedEvent : AnalyticsEvent(
    eventName = "prebook_update_via_viewed",
    screenName = "booking_history_details"
)
