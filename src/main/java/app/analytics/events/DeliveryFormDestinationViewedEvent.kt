/*
 * Singleton analytics event delivery_form_destination_viewed, tagged delivery_form, without
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object DeliveryFormDestinationViewedEvent : AnalyticsEvent(
    "delivery_form_destination_viewed",
    "delivery_form"
)
