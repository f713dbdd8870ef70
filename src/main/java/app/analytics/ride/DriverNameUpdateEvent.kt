/*
 * Analytics event for selecting share while the driver heads to pickup, reported on ride tracking.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object DriverNameUpdateEvent : AnalyticsEvent(
    "driver_on_the_way_to_pickup_share_selected",
    "ride_tracking"
)
