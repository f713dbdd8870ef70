/*
 * Singleton analytics event for viewing email update, tagged to the user_profile screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object UpdateEmailViewedEvent : AnalyticsEvent(
    eventName = "update_email_viewed",
    screenName = "user_profile"
)
