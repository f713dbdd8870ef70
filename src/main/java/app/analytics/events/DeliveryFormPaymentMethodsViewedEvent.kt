/*
 * Sends payment_methods_viewed tagged delivery_form; the pair pay variant reuses the name.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object DeliveryFormPaymentMethodsViewedEvent : AnalyticsEvent(
    "payment_methods_viewed",
    "delivery_form"
)
