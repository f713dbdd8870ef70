/*
 * Analytics event reported when the custom cancellation option shows during the driver search.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object SearchDriverCustomCancellationOptionViewedEvent : AnalyticsEvent(
    "custom_cancellation_option_viewed",
    "search_driver"
)
