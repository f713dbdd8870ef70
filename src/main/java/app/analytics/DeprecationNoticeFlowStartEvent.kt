/*
 * Analytics event reported when the deprecation notice is viewed.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object DeprecationNoticeFlowStartEvent : AnalyticsEvent(
    eventName = "deprecation_notice_viewed",
    screenName = "deprecation_notice"
)
