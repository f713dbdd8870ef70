/*
 * Analytics event for selecting the pair pay icon on the pickup screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayIconSelected : AnalyticsEvent(
    "pair_pay_icon_selected",
    "pickup"
)
