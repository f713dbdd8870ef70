/*
 * Analytics event reported when the citygrab banner shows on pickup.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object CitygrabBannerViewed : AnalyticsEvent(
    "citygrab_banner_viewed",
    "pickup"
)
