/*
 * Singleton analytics event for a coverage dispatch error shown on booking history details.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object CoverageDispatchErrorViewedEvent : AnalyticsEvent(
    eventName = "coverage_dispatch_error_viewed",
    screenName = "booking_history_details"
)
