/*
 * Singleton analytics event pair_pay_resend_code_failed, tagged pair_pay_code_validation, without
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayResendCodeFailedEvent : AnalyticsEvent(
    "pair_pay_resend_code_failed",
    "pair_pay_code_validation"
)
