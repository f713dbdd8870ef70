/*
 * Singleton analytics event recording that the custom tip screen was viewed.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object CustomTipViewedEvent : AnalyticsEvent(
    eventName = "custom_tip_viewed",
    screenName = "custom_tip"
)
