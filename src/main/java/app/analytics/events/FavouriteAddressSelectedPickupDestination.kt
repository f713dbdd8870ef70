/*
 * Analytics event for picking a favourite address on the pickup-destination screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object FavouriteAddressSelectedPickupDestination : AnalyticsEvent(
    "favourite_address_selected",
    "pickup_destination"
)
