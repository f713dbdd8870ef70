/*
 * Analytics event onboarding_permissions_viewed, attributed to the onboarding_permissions screen.
 */
package app.analytics3

import analytics.event.AnalyticsEvent

object OnboardingPermissionsViewed : AnalyticsEvent(
    eventName = "onboarding_permissions_viewed",
    screenName = "onboarding_permissions"
)
