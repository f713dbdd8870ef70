/*
 * Singleton analytics event for tapping save on the custom tip screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object CustomTipSaveSelectedEvent : AnalyticsEvent(
    eventName = "custom_tip_save_selected",
    screenName = "custom_tip"
)
