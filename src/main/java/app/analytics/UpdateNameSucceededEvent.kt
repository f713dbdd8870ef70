/*
 * Singleton analytics event for a successful name update on update_name_screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object UpdateNameSucceededEvent : AnalyticsEvent(
    eventName = "update_name_succeeded",
    screenName = "update_name_screen"
)
