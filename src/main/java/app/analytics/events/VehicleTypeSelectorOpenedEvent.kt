/*
 * Singleton analytics event vehicle_type_selector_opened, tagged booking, with no parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object VehicleTypeSelectorOpenedEvent : AnalyticsEvent(
    "vehicle_type_selector_opened",
    "booking"
)
