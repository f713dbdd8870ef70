/*
 * Analytics event reported when the pair pay offer's dismiss prompt shows.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayDismissPromptViewed : AnalyticsEvent(
    "pair_pay_dismiss_prompt_viewed",
    "pair_pay_offer_screen"
)
