/*
 * Analytics event reported when the ride tip is viewed on ride tracking.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object RideTipViewedEvent : AnalyticsEvent(
    "ride_tip_viewed",
    "ride_tracking"
)
