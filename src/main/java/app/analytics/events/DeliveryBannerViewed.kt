/*
 * Analytics event reported when the delivery banner shows on pickup.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object DeliveryBannerViewed : AnalyticsEvent(
    "delivery_banner_viewed",
    "pickup"
)
