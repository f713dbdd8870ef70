/*
 * Analytics event for a successful account deletion on the user profile screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object DeleteAccountSuccessEvent : AnalyticsEvent(
    eventName = "delete_account_succeeded",
    screenName = "user_profile"
)
