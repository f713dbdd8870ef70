/*
 * Singleton analytics event for viewing prebook pickup update on booking history details.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object PrebookUpdatePickupViewedEvent : AnalyticsEvent(
    eventName = "prebook_update_pickup_viewed",
    screenName = "booking_history_details"
)
