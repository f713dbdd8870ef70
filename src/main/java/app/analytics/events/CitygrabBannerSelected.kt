/*
 * Analytics event for selecting the citygrab banner on the pickup screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object CitygrabBannerSelected : AnalyticsEvent(
    "citygrab_banner_selected",
    "pickup"
)
