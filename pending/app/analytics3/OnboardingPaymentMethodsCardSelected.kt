package app.analytics3

import analytics.event.AnalyticsEvent

object OnboardingPaymentMethodsCardSelected : AnalyticsEvent(
    id = "onboarding_payment_methods_card_selected",
    screenName = "onboarding_payment_methods"
)
