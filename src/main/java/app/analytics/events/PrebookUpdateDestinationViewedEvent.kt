/*
 * Singleton analytics event prebook_update_destination_viewed, tagged booking, with no parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PrebookUpdateDestinationViewedEvent : AnalyticsEvent(
    "prebook_update_destination_viewed",
    "booking"
)
