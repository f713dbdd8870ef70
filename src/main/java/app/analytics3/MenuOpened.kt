/*
 * Analytics event reported when the menu is opened.
 */
package app.analytics3

import analytics.event.AnalyticsEvent

object MenuOpened : AnalyticsEvent(
    eventName = "menu_opened",
    screenName = "menu"
)
