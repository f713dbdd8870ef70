/*
 * Analytics event for choosing to create a booking on the booking screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object CreateBookingSelected : AnalyticsEvent(
    "create_booking_selected",
    "booking"
)
