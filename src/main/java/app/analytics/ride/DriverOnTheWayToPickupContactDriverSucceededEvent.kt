/*
 * Analytics event for a successful attempt to contact the driver before pickup.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object DriverOnTheWayToPickupContactDriverSucceededEvent : AnalyticsEvent(
    "driver_on_the_way_to_pickup_contact_driver_succeeded",
    "ride_tracking"
)
