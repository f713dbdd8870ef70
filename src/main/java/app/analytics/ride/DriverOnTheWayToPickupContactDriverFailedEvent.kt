/*
 * Analytics event for a failed attempt to contact the driver before pickup.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object DriverOnTheWayToPickupContactDriverFailedEvent : AnalyticsEvent(
    "driver_on_the_way_to_pickup_contact_driver_failed",
    "ride_tracking"
)
