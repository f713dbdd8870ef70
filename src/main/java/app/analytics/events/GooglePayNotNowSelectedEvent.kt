/*
 * Parameterless singleton analytics event google_pay_not_now_selected under the booking tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object GooglePayNotNowSelectedEvent : AnalyticsEvent(
    "google_pay_not_now_selected",
    "booking"
)
