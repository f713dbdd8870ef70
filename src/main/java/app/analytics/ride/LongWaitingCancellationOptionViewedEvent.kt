/*
 * Analytics event reported when cancellation options show during a long wait.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object LongWaitingCancellationOptionViewedEvent : AnalyticsEvent(
    "cancellation_option_viewed",
    "long_waiting"
)
