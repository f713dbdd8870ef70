/*
 * Analytics event reported when the about screen is viewed.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object AboutViewedEvent : AnalyticsEvent(
    eventName = "about_viewed",
    screenName = "about"
)
