/*
 * Parameterless singleton analytics event add_calendar_succeeded under the prebooking_confirmation
 * tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object AddCalendarSucceededEvent : AnalyticsEvent(
    "add_calendar_succeeded",
    "prebooking_confirmation"
)
