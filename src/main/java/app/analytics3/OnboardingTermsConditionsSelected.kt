/*
 * Analytics event onboarding_terms_conditions_selected, attributed to the
 * onboarding_terms_conditions screen.
 */
package app.analytics3

import analytics.event.AnalyticsEvent

object OnboardingTermsConditionsSelected : AnalyticsEvent(
    eventName = "onboarding_terms_conditions_selected",
    screenName = "onboarding_terms_conditions"
)
