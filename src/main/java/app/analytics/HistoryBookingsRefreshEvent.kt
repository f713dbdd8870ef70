/*
 * Analytics event for refreshing the bookings list on the history screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object HistoryBookingsRefreshEvent : AnalyticsEvent(
    eventName = "history_bookings_refreshed",
    screenName = "history"
)
