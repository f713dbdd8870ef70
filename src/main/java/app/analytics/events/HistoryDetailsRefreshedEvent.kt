/*
 * Analytics event for refreshing booking details on the history screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object HistoryDetailsRefreshedEvent : AnalyticsEvent(
    "history_details_refreshed",
    "history"
)
