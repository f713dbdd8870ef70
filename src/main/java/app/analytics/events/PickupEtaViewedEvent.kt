/*
 * Sends eta_viewed tagged pickup; only that tag distinguishes it from BookingEtaViewedEvent.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PickupEtaViewedEvent : AnalyticsEvent(
    "eta_viewed",
    "pickup"
)
