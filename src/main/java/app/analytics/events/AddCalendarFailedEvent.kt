/*
 * Shared singleton analytics event add_calendar_failed, tagged prebooking_confirmation, without
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object AddCalendarFailedEvent : AnalyticsEvent(
    "add_calendar_failed",
    "prebooking_confirmation"
)
