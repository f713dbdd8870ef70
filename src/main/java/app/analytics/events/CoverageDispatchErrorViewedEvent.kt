/*
 * Singleton analytics event coverage_dispatch_error_viewed, tagged booking, without parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object CoverageDispatchErrorViewedEvent : AnalyticsEvent(
    "coverage_dispatch_error_viewed",
    "booking"
)
