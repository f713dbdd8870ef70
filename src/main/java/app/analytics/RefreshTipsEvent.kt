/*
 * Analytics event for refreshing tips on the default tip screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object RefreshTipsEvent : AnalyticsEvent(
    eventName = "refresh_tips",
    screenName = "default_tip"
)
