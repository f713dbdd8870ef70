/*
 * Sends payment_method_delete_confirm_selected tagged delivery_form; only the tag separates it
 * from its namesakes.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object DeliveryFormPaymentMethodDeleteConfirmSelectedEvent : AnalyticsEvent(
    "payment_method_delete_confirm_selected",
    "delivery_form"
)
