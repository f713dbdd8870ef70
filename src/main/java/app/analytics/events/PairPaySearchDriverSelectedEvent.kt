/*
 * Parameterless singleton analytics event pair_pay_search_driver_selected under the
 * pair_pay_search_driver tag.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPaySearchDriverSelectedEvent : AnalyticsEvent(
    "pair_pay_search_driver_selected",
    "pair_pay_search_driver"
)
