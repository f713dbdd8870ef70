/*
 * Singleton analytics event for saving the home favourite on the favourite_edit screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object FavouriteHomeSaveSelectedEvent : AnalyticsEvent(
    eventName = "favourite_home_save_selected",
    screenName = "favourite_edit"
)
