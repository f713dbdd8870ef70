/*
 * Analytics event reported when a cancelled ride is shown before pickup.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object DriverOnTheWayToPickupRideCancelledViewedEvent : AnalyticsEvent(
    "driver_on_the_way_to_pickup_ride_cancelled_viewed",
    "ride_tracking"
)
