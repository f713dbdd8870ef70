/*
 * Analytics event enter_name_viewed, attributed to the enter_name screen.
 */
package app.analytics3

import analytics.event.AnalyticsEvent

object EnterNameViewed : AnalyticsEvent(
    eventName = "enter_name_viewed",
    screenName = "enter_name"
)
