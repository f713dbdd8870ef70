/*
 * Analytics event for selecting the action on the deprecation notice screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object DeprecationNoticeActionEvent : AnalyticsEvent(
    eventName = "deprecation_notice_action_selected",
    screenName = "deprecation_notice"
)
