/*
 * Singleton analytics event for tapping update name on update_name_screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object UpdateNameSelectedEvent : AnalyticsEvent(
    eventName = "update_name_selected",
    screenName = "update_name_screen"
)
