/*
 * Singleton analytics event delivery_form_viewed, tagged delivery_form, carrying no parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object DeliveryFormViewedEvent : AnalyticsEvent(
    "delivery_form_viewed",
    "delivery_form"
)
