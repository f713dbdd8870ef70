/*
 * Singleton analytics event note_to_driver_selected, tagged booking, with no parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object NoteToDriverSelectedEvent : AnalyticsEvent(
    "note_to_driver_selected",
    "booking"
)
