/*
 * Analytics event for picking a favourite address on the pickup screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object FavouriteAddressSelectedPickup : AnalyticsEvent(
    "favourite_address_selected",
    "pickup"
)
