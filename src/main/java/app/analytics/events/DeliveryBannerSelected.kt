/*
 * Analytics event for selecting the delivery banner on the pickup screen.
 */
package app.analytics.events

import analytics.event.AnalyticsEvent

object DeliveryBannerSelected : AnalyticsEvent(
    "delivery_banner_selected",
    "pickup"
)
