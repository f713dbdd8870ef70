/*
 * Analytics event for selecting a booking on the history screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object HistoryBookingSelectedEvent : AnalyticsEvent(
    eventName = "history_booking_selected",
    screenName = "history"
)
