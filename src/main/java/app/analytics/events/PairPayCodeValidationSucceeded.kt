/*
 * Analytics event for a successful pair pay code validation.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayCodeValidationSucceeded : AnalyticsEvent(
    "pair_pay_code_validation_succeeded",
    "pair_pay_code_validation"
)
