/*
 * Singleton analytics event cancellation_option_viewed, tagged prebooking_confirmation, with no
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object CancellationOptionViewedEvent : AnalyticsEvent(
    "cancellation_option_viewed",
    "prebooking_confirmation"
)
