/*
 * Analytics event reported when the driver search screen is viewed.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object SearchDriverViewedEvent : AnalyticsEvent(
    "search_driver_viewed",
    "search_driver"
)
