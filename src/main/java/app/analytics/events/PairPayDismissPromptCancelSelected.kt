/*
 * Analytics event for cancelling the dismiss prompt on the pair pay offer screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayDismissPromptCancelSelected : AnalyticsEvent(
    "pair_pay_dismiss_prompt_cancel_selected",
    "pair_pay_offer_screen"
)
