/*
 * Parameterless singleton analytics event prebook_selected under the booking tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PrebookSelectedEvent : AnalyticsEvent(
    "prebook_selected",
    "booking"
)
