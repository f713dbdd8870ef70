/*
 * Analytics event for confirming ride cancellation while the driver heads to pickup.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object DriverOnTheWayToPickupCancelRideConfirmSelectedEvent : AnalyticsEvent(
    "driver_on_the_way_to_pickup_cancel_ride_confirm_selected",
    "ride_tracking"
)
