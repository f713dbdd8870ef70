/*
 * Analytics event for picking the home favourite on the pickup screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object FavouriteHomeSelectedPickup : AnalyticsEvent(
    "favourite_home_selected",
    "pickup"
)
