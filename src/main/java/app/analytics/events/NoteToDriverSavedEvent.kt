/*
 * Singleton analytics event note_to_driver_saved, tagged booking, without parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object NoteToDriverSavedEvent : AnalyticsEvent(
    "note_to_driver_saved",
    "booking"
)
