/*
 * Sends payment_method_delete_selected tagged delivery_form; the booking variant shares this name.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object DeliveryFormPaymentMethodDeleteSelectedEvent : AnalyticsEvent(
    "payment_method_delete_selected",
    "delivery_form"
)
