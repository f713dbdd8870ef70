/*
 * Parameterless singleton analytics event pair_pay_resend_code_selected under
 * pair_pay_code_validation.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayResendCodeSelectedEvent : AnalyticsEvent(
    "pair_pay_resend_code_selected",
    "pair_pay_code_validation"
)
