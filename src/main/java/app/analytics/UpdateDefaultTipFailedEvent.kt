/*
 * Singleton analytics event for a failed default tip update on the default_tip screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object UpdateDefaultTipFailedEvent : AnalyticsEvent(
    eventName = "update_default_tip_failed",
    screenName = "default_tip"
)
