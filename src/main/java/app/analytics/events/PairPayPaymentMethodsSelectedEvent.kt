/*
 * Singleton analytics event pair_pay_payment_methods_selected, tagged pair_pay_offer_screen, no
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayPaymentMethodsSelectedEvent : AnalyticsEvent(
    "pair_pay_payment_methods_selected",
    "pair_pay_offer_screen"
)
