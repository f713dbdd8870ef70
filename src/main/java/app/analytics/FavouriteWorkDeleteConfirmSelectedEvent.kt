/*
 * Singleton analytics event for confirming deletion of the work favourite on favourite_edit.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object FavouriteWorkDeleteConfirmSelectedEvent : AnalyticsEvent(
    eventName = "favourite_work_delete_confirm_selected",
    screenName = "favourite_edit"
)
