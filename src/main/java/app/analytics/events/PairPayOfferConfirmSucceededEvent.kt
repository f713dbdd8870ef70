/*
 * Parameterless singleton analytics event pair_pay_offer_confirm_succeeded under
 * pair_pay_offer_screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayOfferConfirmSucceededEvent : AnalyticsEvent(
    "pair_pay_offer_confirm_succeeded",
    "pair_pay_offer_screen"
)
