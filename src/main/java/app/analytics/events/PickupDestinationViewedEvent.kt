/*
 * Parameterless singleton analytics event pickup_destination_viewed under the pickup_destination
 * tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PickupDestinationViewedEvent : AnalyticsEvent(
    "pickup_destination_viewed",
    "pickup_destination"
)
