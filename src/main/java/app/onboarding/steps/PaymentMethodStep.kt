/*
 * Carries an onboarding flag, a LastUsedPaymentMethod and the configuration repository, each set
 * once at construction and publicly readable.
 */
package app.onboarding.steps

import app.onboarding.flags.OnboardingFlag
import app.payment.lastused.LastUsedPaymentMethod
import domain.configuration.ConfigurationRepository

class PaymentMethodStep(
    val paymentMethodOnboardingFlag: OnboardingFlag,
    val lastUsedPaymentMethod: LastUsedPaymentMethod,
    val configurationRepository: ConfigurationRepository,
)
