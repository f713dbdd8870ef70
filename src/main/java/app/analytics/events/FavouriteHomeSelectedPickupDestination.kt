/*
 * Analytics event for picking the home favourite on the pickup-destination screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object FavouriteHomeSelectedPickupDestination : AnalyticsEvent(
    "favourite_home_selected",
    "pickup_destination"
)
