/*
 * Sends eta_viewed tagged booking; only that tag distinguishes it from PickupEtaViewedEvent.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object BookingEtaViewedEvent : AnalyticsEvent(
    "eta_viewed",
    "booking"
)
