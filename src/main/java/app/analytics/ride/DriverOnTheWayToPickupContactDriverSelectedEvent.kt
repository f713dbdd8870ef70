/*
 * Analytics event for choosing to contact the driver before pickup.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object DriverOnTheWayToPickupContactDriverSelectedEvent : AnalyticsEvent(
    "driver_on_the_way_to_pickup_contact_driver_selected",
    "ride_tracking"
)
