/*
 * Singleton analytics event cancel_ride_confirm_selected, tagged booking, without any parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object CancelRideConfirmSelectedEvent : AnalyticsEvent(
    "cancel_ride_confirm_selected",
    "booking"
)
