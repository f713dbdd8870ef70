/*
 * Parameterless singleton analytics event coverage_native_error_viewed under the delivery_form
 * tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object CoverageNativeErrorViewedEvent : AnalyticsEvent(
    "coverage_native_error_viewed",
    "delivery_form"
)
