/*
 * Singleton analytics event pair_pay_offer_screen_viewed, tagged pair_pay_offer_screen, without
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayOfferScreenViewedEvent : AnalyticsEvent(
    "pair_pay_offer_screen_viewed",
    "pair_pay_offer_screen"
)
