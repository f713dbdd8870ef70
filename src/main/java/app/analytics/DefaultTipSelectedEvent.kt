/*
 * Singleton analytics event for picking a default tip on the default_tip screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object DefaultTipSelectedEvent : AnalyticsEvent(
    eventName = "default_tip_selected",
    screenName = "default_tip"
)
