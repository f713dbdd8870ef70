/*
 * Analytics event reported when a cancelled ride is shown during the driver search.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object SearchDriverRideCancelledViewedEvent : AnalyticsEvent(
    "search_driver_ride_cancelled_viewed",
    "search_driver"
)
