/*
 * Singleton analytics event pair_pay_offer_confirm_selected, tagged pair_pay_offer_screen, no
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayOfferConfirmSelectedEvent : AnalyticsEvent(
    "pair_pay_offer_confirm_selected",
    "pair_pay_offer_screen"
)
