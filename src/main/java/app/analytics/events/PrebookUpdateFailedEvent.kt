/*
 * Singleton analytics event prebook_update_failed, tagged booking, carrying no parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PrebookUpdateFailedEvent : AnalyticsEvent(
    "prebook_update_failed",
    "booking"
)
