/*
 * Parameterless singleton analytics event note_to_driver_viewed under the booking tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object NoteToDriverViewedEvent : AnalyticsEvent(
    "note_to_driver_viewed",
    "booking"
)
