/*
 * Analytics event enter_name_failed, attributed to the enter_name screen.
 */
package app.analytics3

import analytics.event.AnalyticsEvent

object EnterNameFailed : AnalyticsEvent(
    eventName = "enter_name_failed",
    screenName = "enter_name"
)
