/*
 * Analytics event reported when the pair pay icon shows on pickup.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayIconViewed : AnalyticsEvent(
    "pair_pay_icon_viewed",
    "pickup"
)
