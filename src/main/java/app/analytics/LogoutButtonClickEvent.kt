/*
 * Analytics event for selecting logout on the user profile screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object LogoutButtonClickEvent : AnalyticsEvent(
    eventName = "logout_selected",
    screenName = "user_profile"
)
