/*
 * Singleton analytics event pair_pay_search_driver_viewed, tagged pair_pay_search_driver, carrying
 * no parameters.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPaySearchDriverViewedEvent : AnalyticsEvent(
    "pair_pay_search_driver_viewed",
    "pair_pay_search_driver"
)
