/*
 * Analytics event for choosing to cancel the ride during the driver search.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object SearchDriverCancelRideSelectedEvent : AnalyticsEvent(
    "search_driver_cancel_ride_selected",
    "search_driver"
)
