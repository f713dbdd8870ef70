/*
 * Singleton analytics event pair_pay_search_driver_succeeded, tagged pair_pay_search_driver, no
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPaySearchDriverSucceededEvent : AnalyticsEvent(
    "pair_pay_search_driver_succeeded",
    "pair_pay_search_driver"
)
