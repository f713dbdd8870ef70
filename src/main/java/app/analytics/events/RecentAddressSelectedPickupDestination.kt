/*
 * Analytics event for picking a recent address on the pickup-destination screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object RecentAddressSelectedPickupDestination : AnalyticsEvent(
    "recent_address_selected",
    "pickup_destination"
)
