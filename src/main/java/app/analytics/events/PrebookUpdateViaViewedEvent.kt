/*
 * Singleton analytics event prebook_update_via_viewed, tagged booking, with no parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PrebookUpdateViaViewedEvent : AnalyticsEvent(
    "prebook_update_via_viewed",
    "booking"
)
