/*
 * Analytics event login_viewed, attributed to the login screen.
 */
package app.analytics3

import analytics.event.AnalyticsEvent

object LoginViewed : AnalyticsEvent(
    eventName = "login_viewed",
    screenName = "login"
)
