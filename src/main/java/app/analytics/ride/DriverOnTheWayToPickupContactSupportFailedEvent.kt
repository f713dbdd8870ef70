/*
 * Analytics event for a failed attempt to contact support before pickup.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object DriverOnTheWayToPickupContactSupportFailedEvent : AnalyticsEvent(
    "driver_on_the_way_to_pickup_contact_support_failed",
    "ride_tracking"
)
