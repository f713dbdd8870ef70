package app.analytics3

import analytics.event.AnalyticsEvent

object OnboardingTermsConditionsSelected : AnalyticsEvent(
    id = "onboarding_terms_conditions_selected",
    screenName = "onboarding_terms_conditions"
)
