/*
 * Singleton analytics event google_pay_enabled_succeeded, tagged booking, carrying no parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object GooglePayEnabledSucceededEvent : AnalyticsEvent(
    "google_pay_enabled_succeeded",
    "booking"
)
