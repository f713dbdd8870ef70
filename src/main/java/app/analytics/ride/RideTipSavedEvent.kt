/*
 * Analytics event for saving a ride tip on ride tracking.
 */
package app.analytics.ride

import analytics.event.AnalyticsEvent

object RideTipSavedEvent : AnalyticsEvent(
    "ride_tip_saved",
    "ride_tracking"
)
