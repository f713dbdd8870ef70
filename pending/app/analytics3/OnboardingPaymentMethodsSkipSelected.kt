package app.analytics3

import analytics.event.AnalyticsEvent

object OnboardingPaymentMethodsSkipSelected : AnalyticsEvent(
    id = "onboarding_payment_methods_skip_selected",
    screenName = "onboarding_payment_methods"
)
