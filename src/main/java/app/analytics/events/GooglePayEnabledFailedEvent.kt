/*
 * Parameterless singleton analytics event google_pay_enabled_failed under the booking tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object GooglePayEnabledFailedEvent : AnalyticsEvent(
    "google_pay_enabled_failed",
    "booking"
)
