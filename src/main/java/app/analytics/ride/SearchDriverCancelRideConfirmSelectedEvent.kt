/*
 * Analytics event for confirming ride cancellation while a driver is searched for.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object SearchDriverCancelRideConfirmSelectedEvent : AnalyticsEvent(
    "search_driver_cancel_ride_confirm_selected",
    "search_driver"
)
