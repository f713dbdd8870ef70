/*
 * Singleton analytics event for selecting a payment method on the payment_methods screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object PaymentMethodSelectedEvent : AnalyticsEvent(
    eventName = "payment_method_selected",
    screenName = "payment_methods"
)
