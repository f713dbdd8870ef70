/*
 * Sends payment_method_delete_confirm_selected tagged booking; two other events reuse this name.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object BookingPaymentMethodDeleteConfirmSelectedEvent : AnalyticsEvent(
    "payment_method_delete_confirm_selected",
    "booking"
)
