/*
 * Analytics event for denying location sharing during the driver search.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object ShareLocationDeniedEvent : AnalyticsEvent(
    "share_location_denied",
    "search_driver"
)
