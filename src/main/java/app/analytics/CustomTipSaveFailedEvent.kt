/*
 * Singleton analytics event for a failed custom tip save, tagged to the custom_tip screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object CustomTipSaveFailedEvent : AnalyticsEvent(
    eventName = "custom_tip_save_failed",
    screenName = "custom_tip"
)
