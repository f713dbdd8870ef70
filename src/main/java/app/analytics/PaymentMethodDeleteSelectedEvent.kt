/*
 * Singleton analytics event for tapping delete on a payment method, screen payment_methods.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object PaymentMethodDeleteSelectedEvent : AnalyticsEvent(
    eventName = "payment_method_delete_selected",
    screenName = "payment_methods"
)
