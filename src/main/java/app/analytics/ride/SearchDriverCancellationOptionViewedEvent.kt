/*
 * Analytics event reported when cancellation options show during the driver search.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object SearchDriverCancellationOptionViewedEvent : AnalyticsEvent(
    "cancellation_option_viewed",
    "search_driver"
)
