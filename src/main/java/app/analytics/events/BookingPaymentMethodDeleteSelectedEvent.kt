/*
 * Sends payment_method_delete_selected tagged booking; the delivery_form variant shares the name.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object BookingPaymentMethodDeleteSelectedEvent : AnalyticsEvent(
    "payment_method_delete_selected",
    "booking"
)
