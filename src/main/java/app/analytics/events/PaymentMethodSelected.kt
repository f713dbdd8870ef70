/*
 * Analytics event for choosing a payment method on the booking screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PaymentMethodSelected : AnalyticsEvent(
    "payment_method_selected",
    "booking"
)
