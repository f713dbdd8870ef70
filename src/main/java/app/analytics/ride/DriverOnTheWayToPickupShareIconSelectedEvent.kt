/*
 * Analytics event for selecting the share icon while the driver heads to pickup.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object DriverOnTheWayToPickupShareIconSelectedEvent : AnalyticsEvent(
    "driver_on_the_way_to_pickup_share_icon_selected",
    "ride_tracking"
)
