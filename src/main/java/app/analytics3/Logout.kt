/*
 * Analytics event for logging out from the menu.
 */
package app.analytics3

import analytics.event.AnalyticsEvent

object Logout : AnalyticsEvent(
    eventName = "logout",
    screenName = "menu"
)
