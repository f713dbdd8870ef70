/*
 * Singleton analytics event add_calendar_selected, tagged prebooking_confirmation, carrying no
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object AddCalendarSelectedEvent : AnalyticsEvent(
    "add_calendar_selected",
    "prebooking_confirmation"
)
