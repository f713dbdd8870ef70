/*
 * Singleton analytics event favourite_work_selected, tagged pickup, carrying no parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object FavouriteWorkSelectedEvent : AnalyticsEvent(
    "favourite_work_selected",
    "pickup"
)
