/*
 * Singleton analytics event for saving the work favourite on the favourite_edit screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object FavouriteWorkSaveSelectedEvent : AnalyticsEvent(
    eventName = "favourite_work_save_selected",
    screenName = "favourite_edit"
)
