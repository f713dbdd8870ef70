/*
 * Analytics event for a failed pair pay code validation.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayCodeValidationFailed : AnalyticsEvent(
    "pair_pay_code_validation_failed",
    "pair_pay_code_validation"
)
