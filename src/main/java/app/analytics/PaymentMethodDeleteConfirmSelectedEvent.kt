/*
 * Singleton analytics event for confirming payment method deletion on payment_methods.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object PaymentMethodDeleteConfirmSelectedEvent : AnalyticsEvent(
    eventName = "payment_method_delete_confirm_selected",
    screenName = "payment_methods"
)
