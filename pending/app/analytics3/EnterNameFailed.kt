package app.analytics3

import analytics.event.AnalyticsEvent

object EnterNameFailed : AnalyticsEvent(
    id = "enter_name_failed",
    screenName = "enter_name"
)
