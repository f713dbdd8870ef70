/*
 * Analytics event for choosing account deletion on the user profile screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object DeleteAccountSelectedEvent : AnalyticsEvent(
    eventName = "delete_account_selected",
    screenName = "user_profile"
)
