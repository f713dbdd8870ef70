/*
 * Singleton analytics event recording that the update name screen was viewed.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object UpdateNameViewedEvent : AnalyticsEvent(
    eventName = "update_name_viewed",
    screenName = "update_name_screen"
)
