/*
 * Analytics event for choosing to delete a custom favourite while editing.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object FavouriteCustomDeleteSelectedEvent : AnalyticsEvent(
    eventName = "favourite_custom_delete_selected",
    screenName = "favourite_edit"
)
