/*
 * Analytics event reported when cancellation options show while the ride heads to the destination.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object DriverOnTheWayToDestinationCancellationOptionViewedEvent : AnalyticsEvent(
    "cancellation_option_viewed",
    "driver_on_the_way_to_destination"
)
