/*
 * Singleton analytics event vehicle_type_updated, tagged booking, without any parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object VehicleTypeUpdatedEvent : AnalyticsEvent(
    "vehicle_type_updated",
    "booking"
)
