/*
 * Parameterless singleton analytics event prebook_update_pickup_viewed under the booking tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PrebookUpdatePickupViewedEvent : AnalyticsEvent(
    "prebook_update_pickup_viewed",
    "booking"
)
