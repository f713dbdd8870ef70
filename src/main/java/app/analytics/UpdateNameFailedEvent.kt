/*
 * Singleton analytics event for a failed name update on update_name_screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object UpdateNameFailedEvent : AnalyticsEvent(
    eventName = "update_name_failed",
    screenName = "update_name_screen"
)
