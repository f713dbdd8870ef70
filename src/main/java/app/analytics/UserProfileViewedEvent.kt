/*
 * Singleton analytics event recording that the user profile screen was viewed.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object UserProfileViewedEvent : AnalyticsEvent(
    eventName = "user_profile_viewed",
    screenName = "user_profile"
)
