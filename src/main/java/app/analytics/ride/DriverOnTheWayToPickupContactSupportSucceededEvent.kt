/*
 * Analytics event for a successful attempt to contact support before pickup.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object DriverOnTheWayToPickupContactSupportSucceededEvent : AnalyticsEvent(
    "driver_on_the_way_to_pickup_contact_support_succeeded",
    "ride_tracking"
)
