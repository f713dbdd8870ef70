/*
 * Analytics event for choosing to set the pickup on pickup-destination.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object SetPickupSelectedPickupDestination : AnalyticsEvent(
    "set_pickup_selected",
    "pickup_destination"
)
