/*
 * Analytics event onboarding_payment_methods_native_selected, attributed to the
 * onboarding_payment_methods screen.
 */
package app.analytics3

import analytics.event.AnalyticsEvent

object OnboardingPaymentMethodsNativeSelected : AnalyticsEvent(
    eventName = "onboarding_payment_methods_native_selected",
    screenName = "onboarding_payment_methods"
)
