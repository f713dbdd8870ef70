/*
 * Sends payment_methods_viewed tagged pair_pay_offer_screen; the delivery_form variant shares this
 * name.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayPaymentMethodsViewedEvent : AnalyticsEvent(
    "payment_methods_viewed",
    "pair_pay_offer_screen"
)
