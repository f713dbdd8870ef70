/*
 * Analytics event for choosing to set the pickup on the booking screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object SetPickupSelectedBooking : AnalyticsEvent(
    "set_pickup_selected",
    "booking"
)
