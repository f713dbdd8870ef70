/*
 * Analytics event reported when the cancel-ride dialog shows during the driver search.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object SearchDriverCancelRideDialogViewedEvent : AnalyticsEvent(
    "search_driver_cancel_ride_dialog_viewed",
    "search_driver"
)
