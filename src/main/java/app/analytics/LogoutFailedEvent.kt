/*
 * Analytics event for a failed logout on the user profile screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object LogoutFailedEvent : AnalyticsEvent(
    eventName = "logout_failed",
    screenName = "user_profile"
)
