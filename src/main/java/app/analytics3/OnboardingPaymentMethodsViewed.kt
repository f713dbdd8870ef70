/*
 * Analytics event onboarding_payment_methods_viewed, attributed to the onboarding_payment_methods
 * screen.
 */
package app.analytics3

import analytics.event.AnalyticsEvent

object OnboardingPaymentMethodsViewed : AnalyticsEvent(
    eventName = "onboarding_payment_methods_viewed",
    screenName = "onboarding_payment_methods"
)
