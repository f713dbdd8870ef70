/*
 * Analytics event for a failed account deletion on the user profile screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object DeleteAccountFailedEvent : AnalyticsEvent(
    eventName = "delete_account_failed",
    screenName = "user_profile"
)
