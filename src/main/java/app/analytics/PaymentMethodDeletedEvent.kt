/*
 * Singleton analytics event recording a deleted payment method on the payment_methods screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object PaymentMethodDeletedEvent : AnalyticsEvent(
    eventName = "payment_method_deleted",
    screenName = "payment_methods"
)
