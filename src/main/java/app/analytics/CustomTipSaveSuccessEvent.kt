/*
 * Singleton analytics event for a successful custom tip save on the custom_tip screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object CustomTipSaveSuccessEvent : AnalyticsEvent(
    eventName = "custom_tip_save_success",
    screenName = "custom_tip"
)
