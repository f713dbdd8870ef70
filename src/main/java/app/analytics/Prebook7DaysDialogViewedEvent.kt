/*
 * Singleton analytics event for the prebook 7days dialog shown on booking history details.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object Prebook7DaysDialogViewedEvent : AnalyticsEvent(
    eventName = "prebook_7days_dialog_viewed",
    screenName = "booking_history_details"
)
