/*
 * Singleton analytics event for selecting the home favourite entry from settings.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object FavouriteHomeSelectedEvent : AnalyticsEvent(
    eventName = "favourite_home_selected",
    screenName = "settings"
)
