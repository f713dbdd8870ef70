package app.analytics3

import analytics.event.AnalyticsEvent

object LogoutAlertViewed : AnalyticsEvent(
    id = "logout_alert_viewed",
    screenName = "login"
)
