/*
 * Singleton analytics event for choosing to create a favourite from settings.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object CreateFavouriteSelectedEvent : AnalyticsEvent(
    eventName = "create_favourite_selected",
    screenName = "settings"
)
