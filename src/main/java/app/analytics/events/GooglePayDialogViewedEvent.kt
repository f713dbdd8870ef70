/*
 * Singleton analytics event google_pay_dialog_viewed, tagged booking, without any parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object GooglePayDialogViewedEvent : AnalyticsEvent(
    "google_pay_dialog_viewed",
    "booking"
)
