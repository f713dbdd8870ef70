/*
 * Singleton analytics event recording that the payment methods screen was viewed.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object PaymentMethodsViewedEvent : AnalyticsEvent(
    eventName = "payment_methods_viewed",
    screenName = "payment_methods"
)
