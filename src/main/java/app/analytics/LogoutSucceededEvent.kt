/*
 * Analytics event for a successful logout on the user profile screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object LogoutSucceededEvent : AnalyticsEvent(
    eventName = "logout_succeeded",
    screenName = "user_profile"
)
