/*
 * Singleton analytics event for confirming ride cancellation on the booking history details
 * screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object CancelRideConfirmSelectedEvent : AnalyticsEvent(
    eventName = "cancel_ride_confirm_selected",
    screenName = "booking_history_details"
)
