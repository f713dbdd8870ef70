/*
 * Analytics event for refreshing the active list on the history screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object HistoryActiveRefreshEvent : AnalyticsEvent(
    eventName = "history_active_refreshed",
    screenName = "history"
)
