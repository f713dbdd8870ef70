/*
 * Analytics event reported when the pair pay destination screen is viewed.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PairPayDestinationScreenViewed : AnalyticsEvent(
    "pair_pay_destination_screen_viewed",
    "pair_pay_destination_screen"
)
