/*
 * Singleton analytics event custom_cancellation_option_viewed, tagged prebooking_confirmation, no
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object CustomCancellationOptionViewedEvent : AnalyticsEvent(
    "custom_cancellation_option_viewed",
    "prebooking_confirmation"
)
