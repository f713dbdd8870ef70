/*
 * Analytics event onboarding_payment_methods_existing_card_selected, attributed to the
 * onboarding_payment_methods screen.
 */
package app.analytics3

import analytics.event.AnalyticsEvent

object OnboardingPaymentMethodsExistingCardSelected : AnalyticsEvent(
    eventName = "onboarding_payment_methods_existing_card_selected",
    screenName = "onboarding_payment_methods"
)
