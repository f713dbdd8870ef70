/*
 * Parameterless singleton analytics event delivery_form_pickup_viewed under the delivery_form tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object DeliveryFormPickupViewedEvent : AnalyticsEvent(
    "delivery_form_pickup_viewed",
    "delivery_form"
)
