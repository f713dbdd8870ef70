/*
 * Analytics event for refreshing the upcoming list on the history screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object HistoryUpcomingRefreshEvent : AnalyticsEvent(
    eventName = "history_upcoming_refreshed",
    screenName = "history"
)
