/*
 * Singleton analytics event passing two fixed identifier strings to AnalyticsEvent.
 */
package analytics

import analytics.event.AnalyticsEvent

object PairingCodeValidationSelected : AnalyticsEvent(
    "pair_pay_code_validation_selected",
    "pair_pay_code_validation"
)
