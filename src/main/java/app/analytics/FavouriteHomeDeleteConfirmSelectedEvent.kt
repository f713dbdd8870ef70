/*
 * Singleton analytics event for confirming deletion of the home favourite on favourite_edit.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object FavouriteHomeDeleteConfirmSelectedEvent : AnalyticsEvent(
    eventName = "favourite_home_delete_confirm_selected",
    screenName = "favourite_edit"
)
