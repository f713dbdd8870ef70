/*
 * Analytics event for selecting the privacy policy on the about screen.
 */
package app.analytics

import analytics.event.AnalyticsEvent

object AboutPrivacyPolicySelectedEvent : AnalyticsEvent(
    eventName = "about_privacy_policy_selected",
    screenName = "about"
)
