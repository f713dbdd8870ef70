/*
 * Analytics event reported when the partner fleet message shows on booking.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PartnerFleetMessageViewed : AnalyticsEvent(
    "partner_fleet_message_viewed",
    "booking"
)
