/*
 * Analytics event reported when cancellation options show while the driver heads to pickup.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object DriverOnTheWayToPickupCancellationOptionViewedEvent : AnalyticsEvent(
    "cancellation_option_viewed",
    "driver_on_the_way_to_pickup"
)
