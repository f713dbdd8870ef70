package app.analytics3

import analytics.event.AnalyticsEvent

object LoginViewed : AnalyticsEvent(
    id = "login_viewed",
    screenName = "login"
)
