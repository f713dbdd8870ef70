/*
 * Parameterless singleton analytics event booking_custom_fields_viewed under the booking tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object BookingCustomFieldsViewedEvent : AnalyticsEvent(
    "booking_custom_fields_viewed",
    "booking"
)
