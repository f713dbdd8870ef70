/*
 * Analytics event for choosing to set the destination on pickup-destination.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object SetDestinationSelectedPickupDestination : AnalyticsEvent(
    "set_destination_selected",
    "pickup_destination"
)
