/*
 * Analytics event reported when the cancel-ride dialog shows while the driver heads to pickup.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object DriverOnTheWayToPickupCancelRideDialogViewedEvent : AnalyticsEvent(
    "driver_on_the_way_to_pickup_cancel_ride_dialog_viewed",
    "ride_tracking"
)
