/*
 * Analytics event for choosing to contact support before pickup.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object DriverOnTheWayToPickupContactSupportSelectedEvent : AnalyticsEvent(
    "driver_on_the_way_to_pickup_contact_support_selected",
    "ride_tracking"
)
