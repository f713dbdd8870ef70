/*
 * Singleton analytics event prebook_confirmation_viewed, tagged booking, without parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PrebookConfirmationViewedEvent : AnalyticsEvent(
    "prebook_confirmation_viewed",
    "booking"
)
