/*
 * Singleton analytics event pair_pay_offer_confirm_failed, tagged pair_pay_offer_screen, without
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayOfferConfirmFailedEvent : AnalyticsEvent(
    "pair_pay_offer_confirm_failed",
    "pair_pay_offer_screen"
)
