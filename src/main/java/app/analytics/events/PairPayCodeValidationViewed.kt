/*
 * Analytics event reported when the pair pay code validation screen is viewed.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayCodeValidationViewed : AnalyticsEvent(
    "pair_pay_code_validation_viewed",
    "pair_pay_code_validation"
)
