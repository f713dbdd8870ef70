package app.analytics3

import analytics.event.AnalyticsEvent

object OnboardingTermsConditionsViewed : AnalyticsEvent(
    id = "onboarding_terms_conditions_viewed",
    screenName = "onboarding_terms_conditions"
)
