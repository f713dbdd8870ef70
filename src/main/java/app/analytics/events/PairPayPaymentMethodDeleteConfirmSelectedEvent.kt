/*
 * Sends payment_method_delete_confirm_selected tagged pair_pay_offer_screen; the name is shared
 * with two others.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayPaymentMethodDeleteConfirmSelectedEvent : AnalyticsEvent(
    "payment_method_delete_confirm_selected",
    "pair_pay_offer_screen"
)
