/*
 * Parameterless singleton analytics event cancel_ride_dialog_viewed under the booking tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object CancelRideDialogViewedEvent : AnalyticsEvent(
    "cancel_ride_dialog_viewed",
    "booking"
)
