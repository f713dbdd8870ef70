/*
 * Analytics event onboarding_terms_conditions_viewed, attributed to the
 * onboarding_terms_conditions screen.
 */
package app.analytics3

import analytics.event.AnalyticsEvent

object OnboardingTermsConditionsViewed : AnalyticsEvent(
    eventName = "onboarding_terms_conditions_viewed",
    screenName = "onboarding_terms_conditions"
)
