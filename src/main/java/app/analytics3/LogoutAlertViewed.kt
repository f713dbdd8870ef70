/*
 * Analytics event logout_alert_viewed, reported under the login screen name.
 */
package app.analytics3

import analytics.event.AnalyticsEvent

object LogoutAlertViewed : AnalyticsEvent(
    eventName = "logout_alert_viewed",
    screenName = "login"
)
