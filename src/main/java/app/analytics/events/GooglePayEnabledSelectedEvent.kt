/*
 * Singleton analytics event google_pay_enabled_selected, tagged booking, with no parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object GooglePayEnabledSelectedEvent : AnalyticsEvent(
    "google_pay_enabled_selected",
    "booking"
)
