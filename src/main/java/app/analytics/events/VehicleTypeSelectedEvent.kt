/*
 * Parameterless singleton analytics event vehicle_type_selected under the booking tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object VehicleTypeSelectedEvent : AnalyticsEvent(
    "vehicle_type_selected",
    "booking"
)
