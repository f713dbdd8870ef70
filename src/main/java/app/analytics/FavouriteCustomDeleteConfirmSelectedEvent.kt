/*
 * Analytics event for confirming deletion of a custom favourite while editing.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object FavouriteCustomDeleteConfirmSelectedEvent : AnalyticsEvent(
    eventName = "favourite_custom_delete_confirm_selected",
    screenName = "favourite_edit"
)
