/*
 * Singleton analytics event for viewing the prebook date-time picker on booking history details.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object PrebookDatetimeViewedEvent : AnalyticsEvent(
    eventName = "prebook_datetime_viewed",
    screenName = "booking_history_details"
)
