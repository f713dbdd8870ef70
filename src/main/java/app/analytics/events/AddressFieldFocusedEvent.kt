/*
 * Analytics event for focusing an address field on the pickup-destination screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object AddressFieldFocusedEvent : AnalyticsEvent(
    "address_field_focused",
    "pickup_destination"
)
