package app.analytics3

import analytics.event.AnalyticsEvent

object OnboardingPermissionsViewed : AnalyticsEvent(
    id = "onboarding_permissions_viewed",
    screenName = "onboarding_permissions"
)
