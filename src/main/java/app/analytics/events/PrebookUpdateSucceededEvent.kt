/*
 * Singleton analytics event prebook_update_succeeded, tagged booking, without any parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PrebookUpdateSucceededEvent : AnalyticsEvent(
    "prebook_update_succeeded",
    "booking"
)
