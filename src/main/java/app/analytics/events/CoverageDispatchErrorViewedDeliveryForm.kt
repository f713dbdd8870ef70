/*
 * Analytics event reported when the delivery form shows a coverage dispatch error.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object CoverageDispatchErrorViewedDeliveryForm : AnalyticsEvent(
    "coverage_dispatch_error_viewed",
    "delivery_form"
)
