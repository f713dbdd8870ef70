/*
 * Parameterless singleton analytics event fare_viewed under the booking tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object FareViewedEvent : AnalyticsEvent(
    "fare_viewed",
    "booking"
)
