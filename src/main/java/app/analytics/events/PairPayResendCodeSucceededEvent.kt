/*
 * Singleton analytics event pair_pay_resend_code_succeeded, tagged pair_pay_code_validation, no
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayResendCodeSucceededEvent : AnalyticsEvent(
    "pair_pay_resend_code_succeeded",
    "pair_pay_code_validation"
)
