/*
 * Singleton analytics event for selecting prebook cancel on booking history details.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object PrebookCancelSelectedEvent : AnalyticsEvent(
    eventName = "prebook_cancel_selected",
    screenName = "booking_history_details"
)
