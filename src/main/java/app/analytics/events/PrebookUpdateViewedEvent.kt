/*
 * Parameterless singleton analytics event prebook_update_viewed under the booking tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PrebookUpdateViewedEvent : AnalyticsEvent(
    "prebook_update_viewed",
    "booking"
)
