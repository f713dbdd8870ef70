/*
 * Analytics event for choosing to set the destination on the booking screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object SetDestinationSelectedBooking : AnalyticsEvent(
    "set_destination_selected",
    "booking"
)
