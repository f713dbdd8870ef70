/*
 * Singleton analytics event for tapping delete on the home favourite, screen favourite_edit.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object FavouriteHomeDeleteSelectedEvent : AnalyticsEvent(
    eventName = "favourite_home_delete_selected",
    screenName = "favourite_edit"
)
