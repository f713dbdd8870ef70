/*
 * Analytics event reported when the custom cancellation option shows during a long wait.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object LongWaitingCustomCancellationOptionViewedEvent : AnalyticsEvent(
    "custom_cancellation_option_viewed",
    "long_waiting"
)
