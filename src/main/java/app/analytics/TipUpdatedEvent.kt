/*
 * Analytics event for updating the default tip on its screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object TipUpdatedEvent : AnalyticsEvent(
    eventName = "default_tip_updated",
    screenName = "default_tip"
)
