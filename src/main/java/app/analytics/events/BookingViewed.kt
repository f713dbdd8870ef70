/*
 * Analytics event reported when the booking screen is viewed.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object BookingViewed : AnalyticsEvent(
    "booking_viewed",
    "booking"
)
