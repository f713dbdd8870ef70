/*
 * Analytics event reported when the pickup screen is viewed.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object PickupViewed : AnalyticsEvent(
    "pickup_viewed",
    "pickup"
)
