/*
 * Singleton analytics event for tapping delete on the work favourite, screen favourite_edit.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object FavouriteWorkDeleteSelectedEvent : AnalyticsEvent(
    eventName = "favourite_work_delete_selected",
    screenName = "favourite_edit"
)
