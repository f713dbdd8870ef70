/*
 * Analytics event reported when the payment methods are viewed during booking.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PaymentMethodsViewed : AnalyticsEvent(
    "payment_methods_viewed",
    "booking"
)
