/*
 * Singleton analytics event for showing the cancel-ride dialog on booking history details.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object CancelRideDialogViewedEvent : AnalyticsEvent(
    eventName = "cancel_ride_dialog_viewed",
    screenName = "booking_history_details"
)
