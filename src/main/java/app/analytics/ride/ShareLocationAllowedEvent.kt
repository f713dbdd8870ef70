/*
 * Analytics event for allowing location sharing during the driver search.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object ShareLocationAllowedEvent : AnalyticsEvent(
    "share_location_allowed",
    "search_driver"
)
