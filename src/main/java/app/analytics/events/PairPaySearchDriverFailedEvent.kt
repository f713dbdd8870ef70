/*
 * Singleton analytics event pair_pay_search_driver_failed, tagged pair_pay_search_driver, without
 * parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPaySearchDriverFailedEvent : AnalyticsEvent(
    "pair_pay_search_driver_failed",
    "pair_pay_search_driver"
)
