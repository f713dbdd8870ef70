/*
 * Analytics event for choosing to cancel the ride while the driver heads to pickup.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object DriverOnTheWayToPickupCancelRideSelectedEvent : AnalyticsEvent(
    "driver_on_the_way_to_pickup_cancel_ride_selected",
    "ride_tracking"
)
