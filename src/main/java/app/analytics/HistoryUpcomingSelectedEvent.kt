/*
 * Analytics event for selecting an upcoming item on the history screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object HistoryUpcomingSelectedEvent : AnalyticsEvent(
    eventName = "history_upcoming_selected",
    screenName = "history"
)
